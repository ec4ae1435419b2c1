/*
 * Keeps the step-rate table name as a shared constant.
 */
package com.brinorix.wirstband.persistence.database;

public class Table {
    public static final String TABLE_STEPRATE = "tb_steprate";
}
