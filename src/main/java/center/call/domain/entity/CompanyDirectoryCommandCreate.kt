/*
 * Socket command carrying a company directory contact to create.
 */
package center.call.domain.entity

data class CompanyDirectoryCommandCreate(val data: CompanyDirectoryContact): CompanyDirectorySocketCommand()
