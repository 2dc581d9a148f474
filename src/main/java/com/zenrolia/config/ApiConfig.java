/*
 * Builds every endpoint from one base, HOST, which the system property zenrolia.ppu.url can
 * replace. APP and SERVICE add the two entry scripts, and each constant adds a mod/act pair.
 * resolve maps URLs written out in full onto the same base.
 */
package com.zenrolia.config;

/**
 * 另一版本的接口地址。系统属性zenrolia.ppu.url可把主机指向别的服务器(如本机的替身服务器)。
 * 登录等请求带着手机号、验证码和密码，所以默认走HTTPS；页面里写成http://的地址也换到HOST。
 */
public class ApiConfig {

    public static final String DEFAULT_HOST = "http://203.0.113.10/";
    /**
     * The property is read once, when the class loads, so setting it later has no effect. Its
     * value must end with a slash, because the paths below are appended to it directly.
     */
    public static final String HOST = System.getProperty("zenrolia.ppu.url", "https://203.0.113.10/");

    private static final String APP = HOST + "app/index.php?app=api";
    private static final String SERVICE = HOST + "service/index.php?app=api";

    public static final String APP_VERSION = APP + "&mod=version&act=current";
    public static final String URL_LOGOUT = APP + "&mod=login&act=logout";
    public static final String USER_INFO = APP + "&mod=user&act=info";
    public static final String SHARE_LIST = SERVICE + "&mod=weibo&act=list";
    public static final String GROUP_LIST = APP + "&mod=chat&act=getallgroupinfo";
    public static final String CREATE_GROUP_URL = APP + "&mod=chat&act=createGroup";
    public static final String URL_MODIFY_GROUP = APP + "&mod=chat&act=modifyGroup";
    public static final String GROUP_DETAIL_URL = APP + "&mod=chat&act=groupDetail";
    public static final String GROUP_MEMBERS = APP + "&mod=chat&act=groupMembers";
    public static final String GROUP_MEMBER_DELETE = APP + "&mod=chat&act=deleteMember";
    public static final String QUIT_GROUP_URL = APP + "&mod=chat&act=quitGroup";

    /** 页面里写成完整地址的请求也指向HOST */
    public static String resolve(String url) {
        // Only the exact DEFAULT_HOST prefix is swapped and the rest of the path and query is
        // kept. Any other URL, including one already on HOST, comes back unchanged.
        return url.startsWith(DEFAULT_HOST) ? HOST + url.substring(DEFAULT_HOST.length()) : url;
    }
}
