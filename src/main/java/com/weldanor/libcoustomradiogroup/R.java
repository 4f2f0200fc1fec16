package com.weldanor.libcoustomradiogroup;

public final class R {
    private R() {}

    public static final class attr {
        /**
         * Attr dla CustomRadioGroup
         */
        public static final int choiceMode = 2130772053;

        private attr() {}
    }

    public static final class id {
        public static final int checkbox = 2131296376;
        public static final int radio = 2131296556;
        public static final int radioGroup = 2131296557;

        private id() {}
    }

    public static final class string {
        public static final int app_name = 2131755075;

        private string() {}
    }

    public static final class styleable {
        public static final int CustomRadioGroup_choiceMode = 0;

        /**
         * Attributes that can be used with a CustomRadioGroup
         * Includes the following attributes:
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #CustomRadioGroup_choiceMode com.weldanor.libcoustomradiogroup:choiceMode}</code></td><td></td></tr>
         * </table>
         * @see #CustomRadioGroup_choiceMode
         */
        public static final int[] CustomRadioGroup = new int[]{2130772053};

        private styleable() {}
    }
}
