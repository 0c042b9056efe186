package com.brarotia.sns;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int dot=0x7f020000;
        public static final int enter=0x7f020001;
        public static final int loading=0x7f020002;
        public static final int loading1=0x7f020003;
        public static final int loading2=0x7f020004;
        public static final int loading3=0x7f020005;
        public static final int loading4=0x7f020006;
        public static final int loading5=0x7f020007;
        public static final int logo=0x7f020008;
        public static final int selected=0x7f020009;
        public static final int unselected=0x7f02000a;
        public static final int welcome1=0x7f02000b;
        public static final int welcome2=0x7f02000c;
        public static final int welcome3=0x7f02000d;
        public static final int welcome4=0x7f02000e;
        public static final int welcome5=0x7f02000f;
        public static final int welcome_android=0x7f020010;
    }
    public static final class id {
        public static final int iv_start_weibo=0x7f050002;
        public static final int ll=0x7f050001;
        public static final int myloading_image_id=0x7f050005;
        public static final int myloading_item_id=0x7f050004;
        public static final int update_progress=0x7f050006;
        public static final int viewpager=0x7f050000;
        public static final int webview=0x7f050003;
    }
    public static final class layout {
        public static final int guide=0x7f030000;
        public static final int guide1=0x7f030001;
        public static final int guide2=0x7f030002;
        public static final int guide3=0x7f030003;
        public static final int guide4=0x7f030004;
        public static final int guide5=0x7f030005;
        public static final int main=0x7f030006;
        public static final int pb=0x7f030007;
        public static final int softupdate_progress=0x7f030008;
        public static final int splash=0x7f030009;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
        public static final int soft_updating=0x7f040005;
        public static final int soft_update_cancel=0x7f040006;
        public static final int soft_update_info=0x7f040002;
        public static final int soft_update_later=0x7f040004;
        public static final int soft_update_title=0x7f040001;
        public static final int soft_update_updatebtn=0x7f040003;
    }
}
