package io.realm;

import center.call.realmmodels.RealmContact;

public interface center_call_realmmodels_RealmActionRealmProxyInterface {
    public int realmGet$callId();
    public void realmSet$callId(int value);
    public Integer realmGet$circlePosition();
    public void realmSet$circlePosition(Integer value);
    public RealmContact realmGet$contact();
    public void realmSet$contact(RealmContact value);
    public Integer realmGet$contactId();
    public void realmSet$contactId(Integer value);
    public boolean realmGet$forcePin();
    public void realmSet$forcePin(boolean value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public Long realmGet$lastUpdateTime();
    public void realmSet$lastUpdateTime(Long value);
    public String realmGet$number();
    public void realmSet$number(String value);
    public boolean realmGet$visible();
    public void realmSet$visible(boolean value);
}
