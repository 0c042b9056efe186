/*
 * Holds the server addresses, the relative request paths under /o2, the result codes and the
 * payment identifiers shared as static fields. APPID, CHANNEL, USERID and SERVICE are not final
 * and stay null until some code assigns them.
 */
package com.brarotia.sns.common;

/**
 * 
 * @ClassName YYConstant 系统配置常量<br>
 * @Description  常量<br>
 *
 */
public class YYConstant {
	
	/** 服务端程序地址 */
	public static final String SERVER = "https://open.appserver.example";
	/** 支付商户号 */
	public static String APPID;
	/** 支付秘钥 */
	public static String APPKEY = "YOUR_APP_KEY";
	/** 渠道号 */
	public static String CHANNEL;
	/** 身份标识 */
	public static String USERID;
	/** 业务模块标识 */
	public static String SERVICE;

	/**
	 * 版本校验，true执行，false不执行
	 */
	public static boolean NEED_UPDATE = true;
	/**
	 * The %s is filled by String.format, so String.format(APP_URL, "game") yields the cache
	 * address ending in /app/game.apk.
	 */
	public static final String APP_URL = "http://cache.appserver.example/app/%s.apk";
	public static final String CACHE_SERVER = "http://cache.appserver.example/app/version";
	/** 操作结果 */
	public static final int SUCCESS = 1;
	/** 操作结果 */
	public static final int HANDLER_CODE = 1;
	/** 微信支付 */
	public static final String PAY_TOKEN_URL = "/o2/tokenPay";
	/** 绑定标识 */
	public static final String BIND_ACCT = "1";
	/**
	 * Binding flags are strings, with "1" for bind and "2" for not bound.
	 */
	public static final String BIND_NACCT = "2";
	/** 登录、注册及游客相关请求路径 */
	public static final String LOGIN_URL = "/o2/azLogin";
	public static final String REG_URL = "/o2/azRegister";
	public static final String VISITOR_LOGIN_URL = "/o2/guestLogin";// 游客登录
	public static final String THIRD_BIND = "/o2/tBind";// 绑定
	public static final String BIND_URL = "/o2/bindGuest";// 游客帐号绑定
	public static final String GET_USERINFO_URL = "/o2/tokenUser";// 根据token获取用户信息
	public static final String ZHMM_URL = "/o2/sendFindPwdSmsApi";//找回密码
	/**
	 * This has the same value "2" as BIND_NACCT but is a separate constant.
	 */
	public static final String GUEST_SUPPORT_ID = "2";
	
}
