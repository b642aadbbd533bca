package com.telbelio.greendao.bean;

/**
 * Element of OfflinedownloadDBBean.offlineBeanList; nothing reads its members.
 */
public class OfflineBean {
}
