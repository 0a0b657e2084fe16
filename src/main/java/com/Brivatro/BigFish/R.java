package com.Brivatro.BigFish;

/** 自动生成的文件。不要修改 */
public final class R {
	public static final class attr {
	}
	public static final class dimen {
		public static final int activity_horizontal_margin=0x7f040000;
	}
	public static final class drawable {
		public static final int app_banner=0x7f020000;
		public static final int app_icon=0x7f020001;
	}
	public static final class mipmap {
		public static final int ic_launcher=0x7f030000;
	}
	public static final class string {
		/** Use this string for your application name. */
		public static final int app_name=0x7f050000;
	}
	public static final class style {
		public static final int UnityThemeSelector=0x7f060000;
	}
}
