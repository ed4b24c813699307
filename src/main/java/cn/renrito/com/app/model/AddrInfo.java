package cn.renrito.com.app.model;

/**
 * The delivery address saved as Gson JSON under pref_user_addr (AppPrefs.getUserAddr). The field
 * names are the stored keys, so the writer (AddAddrActivity) and the readers use these names.
 */
public class AddrInfo {
    public String firstName = "";
    public String telephone = "";
    public String postcode = "";
    public String email = "";
    /** first picker level (province) name */
    public String region = "";
    /** province and city text */
    public String city = "";
    /** district and road text */
    public String district = "";
    /** the rest of the address */
    public String street = "";
}
