/*
 * Returns the package that owns a string resource compiled into the app, so resource lookups can
 * use that package. If the resource cannot be found, it falls back to the context's own package
 * name.
 */
package app.resources;

import android.content.Context;
import android.content.res.Resources;

import com.brivotro.schue.R;

public final class PackageNameHelper {
  public static String resolveResourcePackage(Context context) {
    String packageName;
    try {
      Resources resources = context.getResources();
      packageName = resources.getResourcePackageName(
          R.string.common_google_play_services_unknown_issue);
    } catch (Resources.NotFoundException e) {
      // Fall back to the package name
      packageName = context.getPackageName();
    }

    return packageName;
  }
}
