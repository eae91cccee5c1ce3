// Stand-in: WindVane's file utilities.
package android.taobao.windvane.file;

public class WVFileUtils {

    public static void setAuthority(String authority) { }
}
