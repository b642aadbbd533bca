/*
 * Carries a person string together with a team id and a receiver id, all set through the
 * constructor and changeable later through setters. Unlike EventBusLayerEntity, it does not
 * implement Serializable.
 */
package com.telbelio.biaozhunban.module;

public class EventBusTask2TeamEntity {

    private String person;

    private int teamId;

    private int receiverId;

    public EventBusTask2TeamEntity(String person, int teamId, int receiverId) {
        this.person = person;
        this.teamId = teamId;
        this.receiverId = receiverId;
    }

    public String getPerson() {
        return person;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public int getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(int receiverId) {
        this.receiverId = receiverId;
    }
}
