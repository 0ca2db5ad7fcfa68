/*
 * Adds no fields, so it sends only what the base parameter class provides.
 */
package com.solmelio.gansu.dao.model.params.department;

import com.solmelio.gansu.dao.model.params.BaseParam;

public class DepartmentListParams extends BaseParam {
}
