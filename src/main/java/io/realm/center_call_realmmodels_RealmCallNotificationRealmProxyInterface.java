package io.realm;

public interface center_call_realmmodels_RealmCallNotificationRealmProxyInterface {
    public String realmGet$callId();
    public void realmSet$callId(String value);
    public String realmGet$fromDisplayName();
    public void realmSet$fromDisplayName(String value);
    public String realmGet$fromUser();
    public void realmSet$fromUser(String value);
}
