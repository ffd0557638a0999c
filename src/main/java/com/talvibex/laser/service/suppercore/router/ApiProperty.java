/*
 * Holds the settings of one API entry as plain mutable fields: code and version, proxies, type and
 * channel, call type, route group, parameter lists, and the unknown-parameter filter. Each
 * accessor only reads or writes its own field, with no default, check or copy, so whatever a
 * caller sets, including null, comes back unchanged.
 */
package com.talvibex.laser.service.suppercore.router;

import com.talvibex.laser.service.suppercore.supper.ObjectSupport;
import com.talvibex.laser.service.suppercore.transformer.ApiParam;

import java.util.List;
import java.util.Map;

public class ApiProperty extends ObjectSupport {
    private static final long serialVersionUID = 5439063111892318907L;
    /**
     * The same code-and-version pair also appears in ApiRouterProperty, but this class holds no
     * link to a router entry.
     */
    private String              appapiCode;
    /**
     * This is an Integer, so it stays null until set. Nothing here maps it onto ApiState or
     * AppState codes.
     */
    private Integer             dataState;
    private String              appapiInproxy;              // 内网代理
    private String              appapiOutproxy;             // 外网代理
    private String              appmanageType;              // 分类
    private String              appmanageIcode;             // 渠道
    private String              appapiVersion;              // 版本
    /**
     * Null means unset; unlike the timeout getters of ApiRouterProperty, no default is filled in
     * on read.
     */
    private Integer             appapiCalltype;             // 同步协议
    private String              appapiApitype;              // api接口类型
    private String              routeGroup;
    /**
     * This is the main parameter list. The setter keeps the caller's list object itself, so later
     * changes to that list show through the getter.
     */
    private List<ApiParam>      apiParamList;

    /**
     * The flag is returned as it was set. Neither null nor any other value is interpreted in this
     * class.
     */
    private Integer             appapiFus;                  // 是否过滤未知参数
    private String              appapiFusconfig;            // 过滤未知参数 不含内容

    /**
     * Further parameter lists are grouped here under string keys, apart from apiParamList. The map
     * is kept by reference, the same as the list.
     */
    private Map<String, List<ApiParam>> otherApiParamMap;
    private String appapiName;

    public String getAppapiName() {
        return appapiName;
    }

    public void setAppapiName(String appapiName) {
        this.appapiName = appapiName;
    }

    public Map<String, List<ApiParam>> getOtherApiParamMap () {
        return otherApiParamMap;
    }

    /**
     * Stores the given map object without copying it; passing null clears the field.
     */
    public void setOtherApiParamMap (Map<String, List<ApiParam>> otherApiParamMap) {
        this.otherApiParamMap = otherApiParamMap;
    }

    public Integer getAppapiFus () {
        return appapiFus;
    }

    public void setAppapiFus (Integer appapiFus) {
        this.appapiFus = appapiFus;
    }

    public String getAppapiFusconfig () {
        return appapiFusconfig;
    }

    public void setAppapiFusconfig (String appapiFusconfig) {
        this.appapiFusconfig = appapiFusconfig;
    }

    public Integer getAppapiCalltype () {
        return appapiCalltype;
    }

    public void setAppapiCalltype (Integer appapiCalltype) {
        this.appapiCalltype = appapiCalltype;
    }

    public String getAppapiCode () {
        return appapiCode;
    }

    public void setAppapiCode (String appapiCode) {
        this.appapiCode = appapiCode;
    }

    public String getAppapiVersion () {
        return appapiVersion;
    }

    public void setAppapiVersion (String appapiVersion) {
        this.appapiVersion = appapiVersion;
    }

    public String getAppapiApitype () {
        return appapiApitype;
    }

    public void setAppapiApitype (String appapiApitype) {
        this.appapiApitype = appapiApitype;
    }

    public String getRouteGroup () {
        return routeGroup;
    }

    public void setRouteGroup (String routeGroup) {
        this.routeGroup = routeGroup;
    }

    public List<ApiParam> getApiParamList () {
        return apiParamList;
    }

    /**
     * Only a reference assignment; a null or empty list is stored the same as any other.
     */
    public void setApiParamList (List<ApiParam> apiParamList) {
        this.apiParamList = apiParamList;
    }

    public String getAppapiInproxy () {
        return appapiInproxy;
    }

    public void setAppapiInproxy (String appapiInproxy) {
        this.appapiInproxy = appapiInproxy;
    }

    public String getAppapiOutproxy () {
        return appapiOutproxy;
    }

    public void setAppapiOutproxy (String appapiOutproxy) {
        this.appapiOutproxy = appapiOutproxy;
    }

    public String getAppmanageType () {
        return appmanageType;
    }

    public void setAppmanageType (String appmanageType) {
        this.appmanageType = appmanageType;
    }

    public String getAppmanageIcode () {
        return appmanageIcode;
    }

    public void setAppmanageIcode (String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    public Integer getDataState () {
        return dataState;
    }

    public void setDataState (Integer dataState) {
        this.dataState = dataState;
    }

}
