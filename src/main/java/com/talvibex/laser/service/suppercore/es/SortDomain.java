package com.talvibex.laser.service.suppercore.es;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * The sort of a search: a field and its order. SearchDomain keeps one in sortDomain.
 */
public class SortDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**排序字段**/
	private String sortField;

	/**排序方式**/
	private String order;

	public String getSortField() {
		return sortField;
	}

	public void setSortField(String sortField) {
		this.sortField = sortField;
	}

	public String getOrder() {
		return order;
	}

	public void setOrder(String order) {
		this.order = order;
	}

}
