/*
 * Serializable bean naming one field to highlight in search results; SearchDomain keeps a list of
 * these, one entry per field.
 */
package com.talvibex.laser.service.suppercore.es;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class HighLightFieldDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = -3382398136001783438L;
	
	private String highLightField;

	public String getHighLightField() {
		return highLightField;
	}

	public void setHighLightField(String highLightField) {
		this.highLightField = highLightField;
	}

}
