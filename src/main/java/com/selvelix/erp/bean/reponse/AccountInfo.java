/*
 * Declares an empty public class in the reponse package, holding no data or behavior.
 */
package com.selvelix.erp.bean.reponse;

public class AccountInfo {
}
