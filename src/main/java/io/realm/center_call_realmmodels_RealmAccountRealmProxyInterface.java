package io.realm;

public interface center_call_realmmodels_RealmAccountRealmProxyInterface {
    public boolean realmGet$autoForwardingEnabled();
    public void realmSet$autoForwardingEnabled(boolean value);
    public String realmGet$autoForwardingNumber();
    public void realmSet$autoForwardingNumber(String value);
    public RealmList realmGet$calls();
    public void realmSet$calls(RealmList value);
    public String realmGet$deviceName();
    public void realmSet$deviceName(String value);
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$image();
    public void realmSet$image(String value);
    public boolean realmGet$isContactMethodEnabled();
    public void realmSet$isContactMethodEnabled(boolean value);
    public boolean realmGet$isDND();
    public void realmSet$isDND(boolean value);
    public boolean realmGet$isSmartDnd();
    public void realmSet$isSmartDnd(boolean value);
    public boolean realmGet$keepData();
    public void realmSet$keepData(boolean value);
    public RealmList realmGet$notes();
    public void realmSet$notes(RealmList value);
    public String realmGet$personName();
    public void realmSet$personName(String value);
    public boolean realmGet$recordCallEnabled();
    public void realmSet$recordCallEnabled(boolean value);
    public Long realmGet$timestamp();
    public void realmSet$timestamp(Long value);
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
}
