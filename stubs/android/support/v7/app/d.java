/*
 * Stand-in for the support library's activity base class, which the app's activities extend
 * under this obfuscated name and which no registry serves. The activities call only
 * android.app.Activity's own members, so it adds nothing to Activity.
 */
package android.support.v7.app;

public class d extends android.app.Activity {
}
