// Stand-in for androidx.appcompat.app.AppCompatActivity, which utilcode's permission screen
// (UtilsTransActivity) extends: the support library's AppCompatActivity under the AndroidX name, so
// that screen runs on the support appcompat and the support resources the build compiles.
package androidx.appcompat.app;

public class AppCompatActivity extends android.support.v7.app.AppCompatActivity {
}
