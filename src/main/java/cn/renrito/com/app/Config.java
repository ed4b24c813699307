/*
 * Compile-time constants for the app: mode switches, build flags, which distribution market this
 * build targets, download page addresses and the version label shown to users.
 */
package cn.renrito.com.app;

public class Config {

	public static final int ALIPAY_LOGIN_MODE =  0;
	public static final int EPASS_MODE =  0;
	public static final int API_MODE =  0;
    public static final int RELEASE = 0;
    public static final int DEV = 1;

    private static final String MARKET_BAIDU = "baidu";
    private static final String MARKET_WMP = "wmp";
    private static final String MARKET_360 = "360";
    /**
     * Picks one of the private market constants above, so retargeting a build means pointing this
     * at a different one.
     */
    public static final String MARKET_NAME = MARKET_360;
    public static final String WMP_MARKER_URL = "http://shop.example/app_download";
    public static final String MARKET_URL = "http://shop.example/app_download";
    
    
    public static final String API_VERSION = "1.0.0";
    public static final String BUILDDATE = "151120";
    /**
     * Built by concatenation, so with current values it reads Version 1.0.0 (151120).
     */
    public static final String VERSION = "Version " + API_VERSION + " (" +  BUILDDATE + ")";
}
