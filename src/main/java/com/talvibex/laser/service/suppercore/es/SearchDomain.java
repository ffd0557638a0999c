/*
 * Collects what one search request needs: the business object and type, exact-match and range
 * conditions, a single sort, highlight fields and a paging map. Callers either set whole lists
 * through the plain setters or add conditions one at a time with the param helpers, which create
 * each list lazily on first use. Values are carried as strings without validation.
 */
package com.talvibex.laser.service.suppercore.es;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SearchDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 3388702366604729722L;
	
	/**查询具体业务对象**/
	private Object searchObj;
	
	/**查询具体业务类型**/
	private String bizType;
		
	/**精确查询字段（因为精确查询字段可能会有很多，所以直接采用集合的方式，不用单独传递）**/
	private List<AccurateQueryDomain> accurateQueryList;
	
	/**范围查询字段**/
	private List<RangeDomain> rangeList;
		
	/**排序字段**/
	private SortDomain sortDomain;
		
	/**高亮显示字段 （可能会有很多字段）**/
	private List<HighLightFieldDomain> highLightFieldList;
	
	/**分页信息**/
	private Map<String,Object> pageMap;

	public String getBizType() {
		return bizType;
	}

	public void setBizType(String bizType) {
		this.bizType = bizType;
	}

	public Object getSearchObj() {
		return searchObj;
	}

	public void setSearchObj(Object searchObj) {
		this.searchObj = searchObj;
	}

	public List<AccurateQueryDomain> getAccurateQueryList() {
		return accurateQueryList;
	}

	public void setAccurateQueryList(List<AccurateQueryDomain> accurateQueryList) {
		this.accurateQueryList = accurateQueryList;
	}

	public List<RangeDomain> getRangeList() {
		return rangeList;
	}

	public void setRangeList(List<RangeDomain> rangeList) {
		this.rangeList = rangeList;
	}

	public SortDomain getSortDomain() {
		return sortDomain;
	}

	public void setSortDomain(SortDomain sortDomain) {
		this.sortDomain = sortDomain;
	}

	public List<HighLightFieldDomain> getHighLightFieldList() {
		return highLightFieldList;
	}

	public void setHighLightFieldList(List<HighLightFieldDomain> highLightFieldList) {
		this.highLightFieldList = highLightFieldList;
	}

	public Map<String, Object> getPageMap() {
		return pageMap;
	}

	public void setPageMap(Map<String, Object> pageMap) {
		this.pageMap = pageMap;
	}

	/**
	  * 方法描述：精确查询参数设置
	  *
	  * @param Field
	  * @param FieldValue
	 */
	public void setAccurateParam(String Field,String FieldValue){
		// Each call appends a new entry, so two calls for the same field keep both conditions
		// rather than replacing the first.
		AccurateQueryDomain  accurateQuery = new AccurateQueryDomain();
		accurateQuery.setAccurateField(Field);
		accurateQuery.setAccurateFieldValue(FieldValue);
		// The list stays null until the first condition is added, so the getter returns null when
		// none was set.
		if (accurateQueryList == null) {
			accurateQueryList = new ArrayList<AccurateQueryDomain>();
		}
		accurateQueryList.add(accurateQuery);
	}
	
	/**
	  * 方法描述：范围查询参数设置
	 */
	public void setRangeParam(String Field,String minValue,String maxValue){
		// The min and max become the start and end of the range entry, and repeated calls
		// accumulate.
		RangeDomain  accurateQuery = new RangeDomain();
		accurateQuery.setRangeField(Field);
		accurateQuery.setStartIndex(minValue);
		accurateQuery.setEndIndex(maxValue);
		if (rangeList == null) {
			rangeList = new ArrayList<RangeDomain>();
		}
		rangeList.add(accurateQuery);
	}

	/**
	  * 方法描述：排序参数设置
	 */
	public void setSortDomain(String Field,String order){
		// Only one sort is held: the first call creates it and later calls overwrite its field and
		// order in place, so an object passed to setSortDomain earlier is modified, not replaced.
		if (sortDomain == null) {
			sortDomain = new SortDomain();
		}
		sortDomain.setSortField(Field);
		sortDomain.setOrder(order);
	}
	
}
