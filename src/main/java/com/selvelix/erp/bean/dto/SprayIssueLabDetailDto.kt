/*
 * Declares an empty class with no constructor parameters, members or supertype.
 */
package com.selvelix.erp.bean.dto

class SprayIssueLabDetailDto
