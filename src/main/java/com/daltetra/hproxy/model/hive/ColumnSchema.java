package com.daltetra.hproxy.model.hive;

/** One column of the destination schema of an INSERT OVERWRITE TABLE statement */
public class ColumnSchema {
	/** Name of the column */
	public String name;
	/** Hive type of the column (eg string, int) */
	public String type;
}
