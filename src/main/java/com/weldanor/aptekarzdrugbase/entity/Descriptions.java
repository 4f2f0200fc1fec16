package com.weldanor.aptekarzdrugbase.entity;

import java.util.ArrayList;

/**
 * Tabela szczegółowiech informacji o lekach
 */
public class Descriptions {
    //list of Description
    private ArrayList table = new ArrayList();
}
