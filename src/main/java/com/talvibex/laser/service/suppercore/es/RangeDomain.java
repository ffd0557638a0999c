package com.talvibex.laser.service.suppercore.es;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * One range condition: a field and its start and end values. SearchDomain keeps these in
 * rangeList.
 */
public class RangeDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**范围查询字段**/
	private String rangeField;

	/**范围开始值**/
	private String startIndex;

	/**范围结束值**/
	private String endIndex;

	public String getRangeField() {
		return rangeField;
	}

	public void setRangeField(String rangeField) {
		this.rangeField = rangeField;
	}

	public String getStartIndex() {
		return startIndex;
	}

	public void setStartIndex(String startIndex) {
		this.startIndex = startIndex;
	}

	public String getEndIndex() {
		return endIndex;
	}

	public void setEndIndex(String endIndex) {
		this.endIndex = endIndex;
	}

}
