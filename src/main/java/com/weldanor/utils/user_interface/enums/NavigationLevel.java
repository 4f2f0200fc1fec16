package com.weldanor.utils.user_interface.enums;

/**
 * Depth of a screen. FIRST screens start a new back stack; deeper ones go on it.
 */
public enum NavigationLevel {
    FIRST, FIRST_BACKABLE, SECOND, THIRD, FOURTH
}
