package com.rennevio.parent.home.model;

import com.rennevio.parent.entity.ResultBean;
import com.rennevio.parent.entity.mine.FamilyBabyBean;

import java.util.List;

/**
 * The getListChildInfo answer as cached in SP "byby" (BybyImurl reads student id, imgUrl and
 * colour from it): a ResultBean of the family's children.
 */
public class BybyBean extends ResultBean<List<FamilyBabyBean>> {
}
