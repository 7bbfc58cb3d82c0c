package luci.sixsixsix.powerampache2.ui;

public final class R {

    public static final class color {
        public static int backgroundLight = 2131099650;
        public static int errorDark = 2131099653;
        public static int onBackgroundDark = 2131099676;
        public static int onBackgroundLight = 2131099677;
        public static int onPrimaryDark = 2131099678;
        public static int onSecondaryContainerDark = 2131099679;
        public static int onSurfaceDark = 2131099680;
        public static int onSurfaceLight = 2131099681;
        public static int onSurfaceVariant = 2131099682;
        public static int onSurfaceVariantDark = 2131099683;
        public static int onSurfaceVariantLight = 2131099684;
        public static int onTertiaryDark = 2131099685;
        public static int outlineDark = 2131099686;
        public static int primaryDark = 2131099688;
        public static int secondaryContainerDark = 2131099690;
        public static int surfaceContainerDark = 2131099692;
        public static int surfaceContainerHighDark = 2131099693;
        public static int surfaceContainerHighLight = 2131099694;
        public static int surfaceContainerLight = 2131099695;
        public static int surfaceDark = 2131099696;
        public static int surfaceLight = 2131099697;
        public static int surfaceVariantDark = 2131099698;
        public static int tertiaryDark = 2131099699;
        public static int tertiaryLight = 2131099700;

        private color() {
        }
    }

    public static final class font {
        public static int nunito_black = 2131296256;
        public static int nunito_bold = 2131296257;
        public static int nunito_condensed_italic = 2131296258;
        public static int nunito_light = 2131296259;
        public static int nunito_medium = 2131296260;
        public static int nunito_regular = 2131296261;
        public static int nunito_semibold = 2131296262;

        private font() {
        }
    }

    private R() {
    }
}
