/*
 * Holds one exact-match search condition: a field name paired with the value it must equal, both
 * kept as strings.
 */
package com.talvibex.laser.service.suppercore.es;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * SearchDomain.setAccurateParam builds one of these per call and appends it to its exact-match
 * list.
 */
public class AccurateQueryDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = -6528991365330448502L;
	
	/**精确查询字段**/
	private String accurateField;
	
	/**精确查询字段的值**/
	private String accurateFieldValue;

	public String getAccurateField() {
		return accurateField;
	}

	public void setAccurateField(String accurateField) {
		this.accurateField = accurateField;
	}

	public String getAccurateFieldValue() {
		return accurateFieldValue;
	}

	public void setAccurateFieldValue(String accurateFieldValue) {
		this.accurateFieldValue = accurateFieldValue;
	}
	
	
	
}
