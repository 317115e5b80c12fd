/*
 * Holds one contract's terms as flat fields, each with a getter and setter: price, ids, status,
 * two dates and four count pairs, each pair a total and a surplus value. Every number is a String,
 * so no arithmetic, parsing or rounding happens here, and setters accept any text or null.
 */
package com.rennevio.parent.entity;

import com.vellevia.cg.app.lib.net.BaseRequest;

import java.util.Date;

public class ContractBean extends BaseRequest {

    /**
     * Stored as text, so a value such as "199.00" keeps its exact digits until the caller converts
     * it.
     */
    private String contractPrice;
    private String potentialCustomerId;
    /**
     * The counts come in pairs: makeUpTimes with makeUpSurplusTimes, leaveTimes with
     * leaveSurplusTimes, buyAllTime with buySurplusTime, and giveTime with giveSurplusTime.
     * Nothing here keeps a surplus at or below its total.
     */
    private String makeUpTimes;
    private String leaveTimes;
    private String giveTime;
    private String buyAllTime;
    private String courseId;
    private String classId;
    /**
     * A caller deriving the used amount parses both fields, e.g. leaveTimes "5" and
     * leaveSurplusTimes "2" give 3. With null or non-numeric text, that parse throws.
     */
    private String leaveSurplusTimes;
    private String contractId;
    private String makeUpSurplusTimes;
    /**
     * contractNo and contractId are separate fields; setting one leaves the other as it is.
     */
    private String contractNo;
    private String buySurplusTime;
    private String giveSurplusTime;
    /**
     * contractStatus is not derived from the surplus counts; it changes only through
     * setContractStatus.
     */
    private String contractStatus;
    private String studentId;
    /**
     * contractDate and contractStarDate are independent Dates with no order enforced between them,
     * and their getters hand back the stored objects themselves.
     */
    private Date contractDate;
    private Date contractStarDate;
    /**
     * shopId, studentId, classId and courseId are opaque Strings; none is checked against the
     * others.
     */
    private String shopId ;

    public String getContractPrice() {
        return contractPrice;
    }

    public void setContractPrice(String contractPrice) {
        this.contractPrice = contractPrice;
    }

    public String getPotentialCustomerId() {
        return potentialCustomerId;
    }

    public void setPotentialCustomerId(String potentialCustomerId) {
        this.potentialCustomerId = potentialCustomerId;
    }

    public String getMakeUpTimes() {
        return makeUpTimes;
    }

    public void setMakeUpTimes(String makeUpTimes) {
        this.makeUpTimes = makeUpTimes;
    }

    public String getLeaveTimes() {
        return leaveTimes;
    }

    public void setLeaveTimes(String leaveTimes) {
        this.leaveTimes = leaveTimes;
    }

    public String getGiveTime() {
        return giveTime;
    }

    public void setGiveTime(String giveTime) {
        this.giveTime = giveTime;
    }

    public String getBuyAllTime() {
        return buyAllTime;
    }

    public void setBuyAllTime(String buyAllTime) {
        this.buyAllTime = buyAllTime;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getLeaveSurplusTimes() {
        return leaveSurplusTimes;
    }

    public void setLeaveSurplusTimes(String leaveSurplusTimes) {
        this.leaveSurplusTimes = leaveSurplusTimes;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getMakeUpSurplusTimes() {
        return makeUpSurplusTimes;
    }

    public void setMakeUpSurplusTimes(String makeUpSurplusTimes) {
        this.makeUpSurplusTimes = makeUpSurplusTimes;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getBuySurplusTime() {
        return buySurplusTime;
    }

    public void setBuySurplusTime(String buySurplusTime) {
        this.buySurplusTime = buySurplusTime;
    }

    public String getGiveSurplusTime() {
        return giveSurplusTime;
    }

    public void setGiveSurplusTime(String giveSurplusTime) {
        this.giveSurplusTime = giveSurplusTime;
    }

    public String getContractStatus() {
        return contractStatus;
    }

    public void setContractStatus(String contractStatus) {
        this.contractStatus = contractStatus;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public Date getContractDate() {
        return contractDate;
    }

    public void setContractDate(Date contractDate) {
        this.contractDate = contractDate;
    }

    public Date getContractStarDate() {
        return contractStarDate;
    }

    public void setContractStarDate(Date contractStarDate) {
        this.contractStarDate = contractStarDate;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
