/*
 * Gives subclasses a reflection-built toString over their fields and strTransform. strTransform
 * looks up a display string in a shared cache map, keyed by a token made from a code and the
 * default tenant.
 */
package com.talvibex.laser.service.suppercore.supper;

import com.talvibex.laser.service.suppercore.SupperConstants;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.TokenUtil;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class BaseDomain {
	@Override
	public String toString() {
		return ReflectionToStringBuilder.toString(this,ToStringStyle.DEFAULT_STYLE);
	}

	/**
	 * Falls back to value.toString() when the cache holds a blank entry, so value must be non-null
	 * on a miss or a NullPointerException follows.
	 */
	protected String strTransform(String code, Object value){
		String str  = SupDisUtil.getMap(SupperConstants.DD_CACHE_KEY,
				TokenUtil.genToken(new Object[]{code, SupperConstants.DEFAULT_TENANT}));
		if(StringUtils.isNotBlank(str)){
			return str;
		}else{
			return value.toString();
		}
	}

}
