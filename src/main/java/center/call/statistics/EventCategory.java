/*
 * Categories for tracked events; StatisticsManager sends each constant's name as the category.
 */
package center.call.statistics;

public enum EventCategory {
    Contact,
    Call,
    Note,
    Conference,

    CallUIAction,

    Protocol,

    AuthWizardUIAction
}
