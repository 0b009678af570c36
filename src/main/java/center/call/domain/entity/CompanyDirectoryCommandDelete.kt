/*
 * Company directory socket command whose payload is an IdData for deletion.
 */
package center.call.domain.entity

data class CompanyDirectoryCommandDelete(val data: IdData): CompanyDirectorySocketCommand()
