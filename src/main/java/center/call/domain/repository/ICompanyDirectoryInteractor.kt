/*
 * Declares adding and removing the company directory.
 */
package center.call.domain.repository

interface ICompanyDirectoryInteractor {
    fun tryAddCompanyDirectory()
    fun removeCompanyDirectory()
}
