package app.clockwidget;

import android.content.Context;

public final class TodoPreferences {
    public Context context;

    public TodoPreferences(Context context) {
        if (this.context == null) {
            this.context = context;
            context.getSharedPreferences("TodoSavePreferences", 0).edit();
        }
    }

    public static TodoPreferences instance;

}
