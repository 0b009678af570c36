/*
 * Company directory socket command carrying a contact with changed fields.
 */
package center.call.domain.entity

data class CompanyDirectoryCommandUpdate(val data: CompanyDirectoryContact): CompanyDirectorySocketCommand()
