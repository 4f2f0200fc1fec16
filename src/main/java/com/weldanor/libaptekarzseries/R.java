package com.weldanor.libaptekarzseries;

public final class R {
    private R() {}

    public static final class drawable {
        public static final int aptekarz_logo_dolne = 2131230802;
        public static final int logo_aptekarz = 2131230861;
        public static final int r_aptekarz_info = 2131230889;
        public static final int r_interakcje_aptekarz = 2131230896;
        public static final int r_receptury_aptekarz = 2131230898;

        private drawable() {}
    }

    public static final class id {
        public static final int aboutLayout = 2131296262;
        public static final int aboutProgramText = 2131296263;
        public static final int additionalInformations = 2131296318;
        public static final int additionalTitle = 2131296319;
        public static final int appVersion = 2131296327;
        public static final int appVersionTitle = 2131296329;
        public static final int availabilityCategories = 2131296334;
        public static final int availabilityCategoriesAll = 2131296335;
        public static final int availabilityCategoriesLayout = 2131296336;
        public static final int bAbout = 2131296339;
        public static final int bDescr = 2131296342;
        public static final int bDescrSettings = 2131296343;
        public static final int bDoUpdate = 2131296344;
        public static final int bDoUpdateSettings = 2131296345;
        public static final int bInfo = 2131296349;
        public static final int bLicense = 2131296350;
        public static final int bRate = 2131296351;
        public static final int bRecommended = 2131296352;
        public static final int changeSearchCategory = 2131296375;
        public static final int databaseVersion = 2131296399;
        public static final int databaseVersionTitle = 2131296400;
        public static final int descriptionsLayoutAll = 2131296406;
        public static final int drugsInfo = 2131296426;
        public static final int drugsInfoAll = 2131296427;
        public static final int drugsInfoLayout = 2131296428;
        public static final int drugs_info_text = 2131296429;
        public static final int fontSize = 2131296441;
        public static final int fontSizeAll = 2131296442;
        public static final int infoLayout = 2131296473;
        public static final int informText = 2131296474;
        public static final int informationTitle = 2131296475;
        public static final int licenseLayout = 2131296491;
        public static final int license_text = 2131296492;
        public static final int logoIcon = 2131296507;
        public static final int paymentLevel = 2131296540;
        public static final int paymentLevelAll = 2131296541;
        public static final int paymentLevelLayout = 2131296542;
        public static final int refundationListVersion = 2131296576;
        public static final int refundationListVersionTitle = 2131296577;
        public static final int searchCategoriesAll = 2131296593;
        public static final int searchCategoriesTitle = 2131296594;
        public static final int tvCaption = 2131296672;
        public static final int tvNameApp = 2131296673;
        public static final int updateTitle = 2131296683;

        private id() {}
    }

    public static final class layout {
        public static final int f_about_aptekarz_section = 2131492907;
        public static final int f_additional_infos_aptekarz = 2131492908;
        public static final int recommended_item_aptekarz = 2131492946;

        private layout() {}
    }

    public static final class string {
        public static final int app_name = 2131755075;

        private string() {}
    }
}
