package com.daltetra.hproxy.model.hive;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class ValidationResult {
	
	public static class ValidationMessage {
		public static enum Severity {
			/** Marks errors (query can definitely not be executed) */
			ERROR,
			/** Other messages (eg warnings about tables that will be overwritten) */
			WARNING
		}
		
		/** Severity of this message */
		public Severity severity = Severity.ERROR;
		/** Start line in source file of the range associated with this message */
		public int errorLineFrom = 0;
		/** End line in source file of the range associated with this message */
		public int errorLineTo = 1000000;
		/** Column of the error on the starting line */
		public int column = -1;
		/** Message associated with this error */
		public String errorMessage = "";
		
		@Override
		public boolean equals(Object obj) {
			if (obj == null || !(obj instanceof ValidationMessage)) {
				return false;
			}
			ValidationMessage other = (ValidationMessage)obj;
			// All five fields take part, matching hashCode below; StringUtils.equals treats two
			// null messages as equal.
			if (severity == other.severity && 
					errorLineFrom == other.errorLineFrom && 
					errorLineTo == other.errorLineTo &&
					column == other.column && 
					StringUtils.equals(errorMessage, other.errorMessage)) {
				return true;
			}
			return false;
		}
		
		@Override
		public int hashCode() {
			// Hashes exactly the fields equals compares, so equal messages also collide in
			// hash-based collections.
			return new HashCodeBuilder()
				.append(severity)
				.append(errorLineFrom)
				.append(errorLineTo)
				.append(column)
				.append(errorMessage)
				.toHashCode();
		}
	}
	
	/** For INSERT OVERWRITE TABLE statements, destinationTable is the name of the destination table, schema is
	 *  the list of columns that will be inserted, and lineFrom/lineTo are before and after the INSERT OVERWRITE TABLE
	 *  clause of the INSERT OVERWRITE TABLE statement
	 */
	public static class InsertOverwriteDef {
		public String destinationTable;
		public List<ColumnSchema> schema = new ArrayList<ColumnSchema>();
		public int lineFrom;
		public int lineTo;
	}
	
	/** Is the evaluation of the query successful */
	public boolean ok = false;
	/** In case of error, messages describing the error */
	public List<ValidationMessage> messages = new ArrayList<ValidationMessage>();
	
	/**
	 * One entry per INSERT OVERWRITE TABLE statement in the query; stays empty when there is none.
	 */
	public List<InsertOverwriteDef> insertOverwrites = new ArrayList<InsertOverwriteDef>();
	
	/** 
	 * EXPLAIN result, ie list of lines describing the abstract execution plan to evaluate the query
	 */
	public List<String> plan = new ArrayList<String>();
	
	public static ValidationResult makeValidationTimeoutResult() {
		// Relies on field defaults: severity ERROR, the default line range and column -1. ok stays
		// false, so the result reads as a failed validation.
		ValidationResult.ValidationMessage vm = new ValidationResult.ValidationMessage();
		vm.errorMessage = "Hive query validation timed out";
		ValidationResult resp = new ValidationResult();
		resp.messages.add(vm);
		return resp;
	}
}
