package com.weldanor.libsendnoitem;

public final class R {
    private R() {}

    public static final class drawable {
        public static final int no_drug_edit_text_background = 2131230866;
        public static final int normy_icon = 2131230869;

        private drawable() {}
    }

    public static final class id {
        public static final int goToAppText = 2131296448;
        public static final int goToOtherAppButton = 2131296449;
        public static final int goToOtherAppLayout = 2131296450;
        public static final int goToSecondOtherAppButton = 2131296451;
        public static final int newDrugButton = 2131296522;
        public static final int newDrugEmail = 2131296523;
        public static final int newDrugName = 2131296524;

        private id() {}
    }

    public static final class layout {
        public static final int add_new_item = 2131492897;

        private layout() {}
    }

    public static final class string {
        public static final int app_name = 2131755075;

        private string() {}
    }
}
