/*
 * Read-only holder: with no setters or constructor, its six private values can only be filled
 * reflectively, such as by a JSON parser. Any field never filled stays null, the boxed id
 * included.
 */
package com.quaterio.integral.entity;

/**
 * One row of a contract list.
 */
public class ContractItem {
    private Long id;
    private String name;
    private String memberName;
    private String recipientName;
    private String overdueTime;
    private String endTime;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public String getOverdueTime() {
        return overdueTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
