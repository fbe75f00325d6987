package app.clockwidget;

import android.content.Context;

public final class TodoPreferences {
    public Context context;

    public TodoPreferences(Context context) {
        if (this.context == null) {
            this.context = context;
            context.getSharedPreferences("TodoSavePreferences", Context.MODE_PRIVATE).edit();
        }
    }

    public static TodoPreferences instance;

}
