package dorlara.emploici.net.android.apps;

public final class R {
    public static final class anim {
        public static final int view_to_left=0x7f040000;
        public static final int view_to_right=0x7f040001;
    }
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int aa=0x7f020000;
        public static final int aan=0x7f020001;
        public static final int bdg=0x7f020002;
        public static final int btnb=0x7f020003;
        public static final int connexion=0x7f020004;
        public static final int cor=0x7f020005;
        public static final int decor=0x7f020006;
        public static final int fail=0x7f020007;
        public static final int hb=0x7f020008;
        public static final int hb1=0x7f020009;
        public static final int hb2=0x7f02000a;
        public static final int heroimage=0x7f02000b;
        public static final int hvn=0x7f02000c;
        public static final int ic_action_search=0x7f02000d;
        public static final int ic_launcher=0x7f02000e;
        public static final int ijj=0x7f02000f;
        public static final int ima=0x7f020010;
        public static final int ima_=0x7f020011;
        public static final int info=0x7f020012;
        public static final int k=0x7f020013;
        public static final int ki=0x7f020014;
        public static final int log_in=0x7f020015;
        public static final int login=0x7f020016;
        public static final int logo=0x7f020017;
        public static final int logog=0x7f020018;
        public static final int menu=0x7f020019;
        public static final int nova=0x7f02001a;
        public static final int pn=0x7f02001b;
        public static final int pn_=0x7f02001c;
        public static final int stock_home2=0x7f02001d;
        public static final int success=0x7f02001e;
        public static final int vous=0x7f02001f;
        public static final int wxdf=0x7f020020;
    }
    public static final class id {
        public static final int DateLimite=0x7f090017;
        public static final int IntituleOffre=0x7f090018;
        public static final int SecteurActivite=0x7f090011;
        public static final int about=0x7f09000e;
        public static final int action_settings=0x7f09001a;
        public static final int adView=0x7f090001;
        public static final int all=0x7f090012;
        public static final int contentOverlay=0x7f09000a;
        public static final int cv=0x7f09000d;
        public static final int date_publication=0x7f090015;
        public static final int exit=0x7f090005;
        public static final int filtre=0x7f090013;
        public static final int header=0x7f090007;
        public static final int headerTitle=0x7f090009;
        public static final int id_offre=0x7f090019;
        public static final int lettre=0x7f09000f;
        public static final int menu=0x7f090004;
        public static final int menuButton=0x7f090008;
        public static final int oneButton=0x7f090002;
        public static final int services=0x7f09000c;
        public static final int tabLayout=0x7f090006;
        public static final int titr=0x7f090000;
        public static final int titre_offre=0x7f090014;
        public static final int twoButton=0x7f090003;
        public static final int txtcv=0x7f090010;
        public static final int type_offre=0x7f090016;
        public static final int tyu=0x7f09000b;
    }
    public static final class layout {
        public static final int activity_albums=0x7f030000;
        public static final int activity_main=0x7f030001;
        public static final int activity_menu=0x7f030002;
        public static final int activity_one=0x7f030003;
        public static final int activity_secteur=0x7f030004;
        public static final int activity_two=0x7f030005;
        public static final int cv=0x7f030006;
        public static final int itemst=0x7f030007;
        public static final int layout2=0x7f030008;
        public static final int lettre=0x7f030009;
        public static final int lister=0x7f03000a;
        public static final int oneinfo=0x7f03000b;
        public static final int testidlist=0x7f03000c;
        public static final int tivy=0x7f03000d;
        public static final int za=0x7f03000e;
    }
    public static final class menu {
        public static final int main=0x7f080000;
    }
    public static final class string {
        public static final int action_settings=0x7f060001;
        public static final int app_name=0x7f060000;
        public static final int exit=0x7f060008;
        public static final int hello_world=0x7f060002;
        public static final int hello_world_one=0x7f060003;
        public static final int hello_world_two=0x7f060004;
        public static final int menu_settings=0x7f060007;
        public static final int title_activity_one=0x7f060005;
        public static final int title_activity_two=0x7f060006;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
    }
}
