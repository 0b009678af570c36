/*
 * Actions reported under an EventCategory. StatisticsManager passes each constant's name() as the
 * event action, so renaming or respelling a constant changes the string sent to both analytics
 * backends. Only names are sent, never ordinals, so reordering the constants leaves reports
 * unchanged.
 */
package center.call.statistics;

public enum EventName {

    Received,
    Started,
    Terminated,
    Redirected,
    Transferred,
    Dtmf,
    HoldRetrive,
    MuteUnmute,
    Create,
    Join,
    Leave,
    Error,
    Update,
    PipeDriveOpen,
    Delete,

    UIActionDialpadCall,
    UIActionContextMenuCall,
    UIActionContactInfoCall,
    UIActionPhoneNumberInContactInfoCall,
    UIActionDragDropCall,

    UIActionPasswordLogin,
    UIActionQRCodeLogin,
    UIActionGetAuthKey,

    ProtocolCallTo,
    ProtocolTel,
    ProtocolCallCenterRegister,
    ProtocolCallCenterCall,
    ProtocolCallCenterDialpad,
    ProtocolCallCenterMuteUnmute,
    ProtocolCallCenterHoldUnhold,
    ProtocolCallCenterAnswer,
    ProtocolCallCenterReject,
    ProtocolCallCenterTransfer,
    ProtocolCallCenterHangup

}
