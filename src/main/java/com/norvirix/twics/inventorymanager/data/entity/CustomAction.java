/*
 * Serializable holder for a custom action, pairing its numeric id with its name.
 */
package com.norvirix.twics.inventorymanager.data.entity;

import java.io.Serializable;

public class CustomAction implements Serializable {

    public Long id;
    public String name;

}
