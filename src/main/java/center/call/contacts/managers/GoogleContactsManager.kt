/*
 * Keeps one account's contacts in step between the local database and the Google People API. Each
 * remote operation wraps a blocking People API call in a Flowable on the io scheduler and handles
 * errors on the main thread. A 401 makes onError ask the OAuth manager for a refresh, and
 * retryWhen holds the stream until onAuthComplete rebuilds peopleService and emits on
 * tokenBehavior, which resubscribes the request. Responses are parsed into Contact objects, merged
 * with the stored contact where one exists, and saved through DBContactManager. loadAllContacts
 * pages through every connection, saves each page, and finally deletes local contacts whose outer
 * id was not seen.
 */
package center.call.contacts.managers

import android.graphics.BitmapFactory
import center.call.contacts.behaviour.IAuthResponse
import center.call.data.repository.file_utils.IFileUtils
import center.call.dbv2.manager.contact.DBContactManager
import center.call.dbv2.manager.contact.DBContactsAccountsManager
import center.call.domain.model.Contact
import center.call.domain.model.PhoneNumber
import center.call.domain.repository.ICacheInteractor
import com.syranix.logger.LogLevel
import com.syranix.logger.LogWrapper
import com.syranix.logger.rx.RxErrorHandler
import com.google.api.client.googleapis.auth.oauth2.GoogleCredential
import com.google.api.client.http.HttpResponseException
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.jackson2.JacksonFactory
import com.google.api.services.people.v1.PeopleService
import com.google.api.services.people.v1.model.Name
import com.google.api.services.people.v1.model.Organization
import com.google.api.services.people.v1.model.Person
import com.google.api.services.people.v1.model.UpdateContactPhotoRequest
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import net.openid.appauth.AuthState
import java.io.ByteArrayOutputStream
import java.io.InterruptedIOException

class GoogleContactsManager(
    private val oAuthManager: GoogleOAuthManager,
    private val dbContactManager: DBContactManager,
    private val realmAccountsManager: DBContactsAccountsManager,
    private val accountId: Long,
    private val cacheInteractor: ICacheInteractor,
    private val fileUtils: IFileUtils
) : IAuthResponse {
    /**
     * Registers this instance to receive onAuthComplete and onAuthFailure. It runs before the
     * peopleService initializer below, because Kotlin runs init blocks and property initializers
     * in declaration order.
     */
    init {
        oAuthManager.setupCallbacks(this)
    }

    /**
     * Emits the new auth state after each successful refresh, and awaitToken subscribes retrying
     * streams to it. As a PublishSubject it does not replay, so a stream only sees tokens emitted
     * after it starts waiting.
     */
    private val tokenBehavior = PublishSubject.create<String>()

    /**
     * It is a var because onAuthComplete replaces it with a service that carries the refreshed
     * access token.
     */
    private var peopleService: PeopleService = buildPeopleService()

    private fun buildPeopleService(): PeopleService {
        val transport = NetHttpTransport()
        val jsonFactory = JacksonFactory()

        val credential = GoogleCredential.Builder()
            .setTransport(transport)
            .setJsonFactory(jsonFactory)
            .setClientSecrets("YOUR_CLIENT_ID.apps.googleusercontent.com", "")
            .build()

        // If the account or its stored auth state is absent, the credential is built with no
        // access token.
        realmAccountsManager.getContactsAccountById(accountId)?.authState?.let {
            credential.accessToken = AuthState.jsonDeserialize(it).accessToken
        }

        return PeopleService.Builder(transport, jsonFactory, credential)
            .build()
    }

    /**
     * Whether the contact has an outerId decides the path: a contact already known to Google is
     * edited, and any other is created there. Either way, the Contact that comes back is written
     * to the database, and the callback runs on success and on failure.
     */
    fun saveContact(contact: Contact, callback: (() -> Unit)? = null) {
        val disposable = CompositeDisposable()
        val saveDisposable = if (contact.outerId != null) {
            editContact(contact)
        } else {
            pushContactToGoogle(contact)
        }.subscribe({
            // A contact created on Google is parsed fresh and has no local id. Copying the
            // caller's id makes the database save hit the existing row, while -1 marks a contact
            // never stored locally.
            if (contact.outerId == null && contact.id != -1) {
                it.id = contact.id
            }
            val id = dbContactManager.saveContact(it, accountId)
            // Writes the id the database assigned back into the caller's object, so later calls
            // can see it.
            if (contact.id == -1) {
                contact.id = id
            }
            disposable.dispose()
            callback?.invoke()
        }, {
            disposable.dispose()
            callback?.invoke()
            RxErrorHandler.handleOnError(it)
        })
        disposable += saveDisposable
    }

    fun removeContact(contact: Contact, callback: () -> Unit) {
        val disposable = CompositeDisposable()
        val removeDisposable = Flowable.create<Contact>({
            // The delete response is ignored. The input contact is emitted instead so the success
            // handler still has its local id.
            peopleService.people().deleteContact(contact.outerId).execute()
            it.onNext(contact)
            it.onComplete()
        }, BackpressureStrategy.LATEST).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { onError(it) }
            .retryWhen { awaitToken(it) }
            .subscribe({
                disposable.dispose()
                // The local row is removed only after Google accepted the delete. If the remote
                // call fails, the local contact stays.
                dbContactManager.deleteContact(it.id)
                callback.invoke()
            }, {
                disposable.dispose()
                callback.invoke()
                RxErrorHandler.handleOnError(it)
            })
        disposable += removeDisposable
    }

    /**
     * Starts one independent save per contact. There is no ordering between them and no signal
     * when all have finished.
     */
    fun saveContacts(contacts: List<Contact>) {
        contacts.forEach {
            saveContact(it)
        }
    }

    /**
     * Returns a cold Flowable, so nothing is requested until a caller subscribes. If the request
     * is interrupted, the exception is swallowed and the stream emits nothing further.
     */
    fun updateLocalContact(contact: Contact): Flowable<Contact> {
        return Flowable.create<Person>({ emitter ->
            try {
                emitter.onNext(peopleService.people()
                    .get(contact.outerId)
                    .setPersonFields(PROJECTION)
                    .execute())
                emitter.onComplete()
            } catch (ie: InterruptedIOException) {
            }
        }, BackpressureStrategy.LATEST).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { onError(it) }
            .retryWhen { awaitToken(it) }
            .observeOn(Schedulers.io())
            .map { mergePersonIntoContact(it, contact) }
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The old contact must hold at least one number, since marking a favourite calls first().
     * Marking one first means the merge always sees a chosen favourite.
     */
    private fun mergePersonIntoContact(person: Person, oldContact: Contact): Contact {
        oldContact.setFavouriteNumberIfNeeded()
        val contact = parsePersonToContact(person)
        return CommonContacts.mergeNewContactWithExisting(contact, oldContact)
    }

    fun uploadUserAvatar(avatarUri: String, contactId: Int, callback: (Boolean) -> Unit) {
        // Throws if no local contact has this id.
        val newContact = dbContactManager.getContactByIdAsBlocking(contactId)!!
        val disposable = CompositeDisposable()
        val removeDisposable = Flowable.create<Person>({
            // Decodes the file behind the URI's path and re-encodes it as PNG. The quality
            // argument has no effect on the lossless PNG format.
            val bm = BitmapFactory.decodeFile(android.net.Uri.parse(avatarUri).path)
            val baos = ByteArrayOutputStream()
            bm.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, baos)
            val byteArray = baos.toByteArray()
            val base64Encoded = android.util.Base64.encodeToString(byteArray, android.util.Base64.NO_WRAP)

            // Fetches the person first to get its current resourceName for the photo update.
            val p = peopleService.people().get(newContact.outerId).setPersonFields(PROJECTION).execute()

            val photoBody = UpdateContactPhotoRequest().setPersonFields(PROJECTION).setPhotoBytes(base64Encoded)
            val photoResponse = peopleService.people().updateContactPhoto(p.resourceName, photoBody).execute()

            it.onNext(photoResponse.person)
            it.onComplete()
        }, BackpressureStrategy.LATEST).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { onError(it) }
            .retryWhen { awaitToken(it) }
            .observeOn(Schedulers.io())
            .doOnComplete { fileUtils.deleteFile(android.net.Uri.parse(avatarUri).path) }
            .map { mergePersonIntoContact(it, newContact) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The merged contact is saved under this manager's account, and the callback
                // reports true.
                dbContactManager.saveContact(it, accountId)
                callback.invoke(true)
                disposable.dispose()
            }, {
                callback.invoke(false)
                disposable.dispose()
                RxErrorHandler.handleOnError(it)
            })
        disposable += removeDisposable
    }

    fun removeUserPhoto(contact: Contact, callback: ((Boolean) -> Unit)?) {
        val disposable = CompositeDisposable()
        val removeDisposable = Flowable.create<Person>({
            // Looks up the person again for its resourceName, then removes the photo and asks for
            // the full projection back so the merge sees the photo gone.
            val p = peopleService.people().get(contact.outerId).setPersonFields(PROJECTION).execute()
            val photoResponse = peopleService.people().deleteContactPhoto(p.resourceName)
                .setPersonFields(PROJECTION)
                .execute()
            it.onNext(photoResponse.person)
            it.onComplete()
        }, BackpressureStrategy.LATEST).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { onError(it) }
            .retryWhen { awaitToken(it) }
            .observeOn(Schedulers.io())
            .map { mergePersonIntoContact(it, contact) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                disposable.dispose()
                dbContactManager.saveContact(it)
                callback?.invoke(true)
            }, {
                disposable.dispose()
                callback?.invoke(false)
                RxErrorHandler.handleOnError(it)
            })
        disposable += removeDisposable
    }

    /**
     * The person Google returns is parsed without merging, so the result has no local id.
     * saveContact copies that id across before saving.
     */
    private fun pushContactToGoogle(contact: Contact): Flowable<Contact> {
        return Flowable.create<Person>({
            val resultPerson = saveContactOnGoogle(contact)
            it.onNext(resultPerson)
            it.onComplete()
        }, BackpressureStrategy.LATEST).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { onError(it) }
            .retryWhen { awaitToken(it) }
            .observeOn(Schedulers.io())
            .map { parsePersonToContact(it) }
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Fetches the person without photos, so the update keeps server fields such as resourceName
     * and etag and leaves the photo untouched. It then writes back only names, phone numbers and
     * organizations.
     */
    private fun editContact(contact: Contact): Flowable<Contact> {
        return Flowable.create<Person>({
            val p = peopleService.people().get(contact.outerId).setPersonFields(PROJECTION_NO_PHOTO).execute()
            val mergedPerson = mergeContactToPerson(contact, p)
            val person = peopleService.people()
                .updateContact(mergedPerson.resourceName, mergedPerson)
                .setUpdatePersonFields(PROJECTION_NO_PHOTO)
                .execute()
            it.onNext(person)
            it.onComplete()
        }, BackpressureStrategy.LATEST).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { onError(it) }
            .retryWhen { awaitToken(it) }
            .observeOn(Schedulers.io())
            .map { mergePersonIntoContact(it, contact) }
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Updates when an outer id exists and creates otherwise. Either way, the Contact is mapped
     * onto a blank Person.
     */
    private fun saveContactOnGoogle(contact: Contact): Person {
        if (contact.outerId != null) {
            return peopleService.people().updateContact(contact.outerId, mapContactToPerson(contact)).execute()
        } else {
            return peopleService.people().createContact(mapContactToPerson(contact)).execute()
        }
    }

    private fun mapContactToPerson(contact: Contact): Person {
        return mergeContactToPerson(contact, Person())
    }

    /**
     * Edits the given person in place. The name splits on single spaces: "Anna Maria Smith" gives
     * given name "Anna" and family name "Maria Smith", while "Cher" gives only a given name.
     */
    private fun mergeContactToPerson(contact: Contact, person: Person): Person {
        val name = contact.name
        val names = name.split(" ")
        val givenName = names.first()
        val familyName = if (names.size > 1) names.subList(1, names.size).joinToString(" ") else null

        val pName = Name().setGivenName(givenName)
        if (familyName != null) {
            pName.familyName = familyName
        }
        // Replaces every name on the person with this single one.
        person.names = listOf(pName)
        contact.outerId?.let {
            person.resourceName = it
        }

        // The person's phone numbers are replaced entirely by the contact's, with each type
        // converted to a Google type string.
        val phoneNumbers = arrayListOf<com.google.api.services.people.v1.model.PhoneNumber>()
        for (phoneNumber in contact.phoneNumbers) {
            val googlePhoneNumber = com.google.api.services.people.v1.model.PhoneNumber()
            googlePhoneNumber.value = phoneNumber.number
            val number = mapNumberTypeFromCallCenterToGoogle(phoneNumber.phoneNumberType)
            googlePhoneNumber.type = number
            phoneNumbers.add(googlePhoneNumber)
        }
        person.phoneNumbers = phoneNumbers

        // One organization is always set, even when all three fields are empty, and it replaces
        // any the person had. Empty local strings leave that field unset instead of sending
        // blanks.
        val organization = Organization()
        if (contact.companyName.isNotEmpty()) {
            organization.name = contact.companyName
        }
        if (contact.department.isNotEmpty()) {
            organization.department = contact.department
        }
        if (contact.position.isNotEmpty()) {
            organization.title = contact.position
        }
        person.organizations = listOf(organization)
        return person
    }

    fun loadAllContacts() {
        val disposable = CompositeDisposable()
        // Collects the outer id of every contact kept across all pages. At completion it decides
        // which local contacts survive.
        val mergedContactsIds = arrayListOf<String>()
        val finishRxOperationWithErrorCallback = { throwable: Throwable ->
            disposable.dispose()
            LogWrapper.other(LogLevel.ERROR, throwable.message ?: "", throwable)
        }
        val loadDisposable = loadContactsAsync()
            .doOnComplete {
                LogWrapper.other(LogLevel.INFO, "[GoogleContactsManager:loadAllContacts] -> onComplete")
                mergeContacts(mergedContactsIds)
                SynchronizationManager.endSync(accountId)
                disposable.dispose()
            }.subscribe({ googlePersons ->
                val existingContacts = dbContactManager.getAllContactsForAccount(accountId)
                val existingContactsDict: MutableMap<String, Contact> = HashMap(existingContacts.size)
                // Every stored contact for this account must have an outerId, or this throws.
                existingContacts.forEach { contact -> existingContactsDict[contact.outerId!!] = contact }

                // Drops persons with no usable number and removes repeated numbers, comparing the
                // raw number strings.
                val ccContacts = googlePersons.map { parsePersonToContact(it) }.filter { it.phoneNumbers.isNotEmpty() }
                    .map {
                        it.phoneNumbers = it.phoneNumbers.distinctBy { it.number }
                        it
                    }
                    .map { contact ->
                        existingContactsDict[contact.outerId]?.let {
                            it.setFavouriteNumberIfNeeded()
                            CommonContacts.mergeNewContactWithExisting(contact, it)
                        } ?: contact

                    }
                ccContacts.forEach { mergedContactsIds.add(it.outerId!!) }

                dbContactManager.saveContactListAsync(ccContacts, accountId)
            }, finishRxOperationWithErrorCallback)
        disposable.add(loadDisposable)
    }

    /**
     * Passes the collected ids and the "GOOGLE_ACCOUNT" string to the database manager, which
     * deletes the contacts not listed.
     */
    private fun mergeContacts(contactsIds: List<String>) {
        LogWrapper.other(LogLevel.INFO, "[GoogleContactsManager:mergeContacts] -> merged size =${contactsIds.size}")
        dbContactManager.deleteAllContactThatIsNotInIDs(contactsIds, "GOOGLE_ACCOUNT")
    }

    /**
     * Pages through the signed-in user's connections 25 at a time until Google returns no next
     * page token. Each page is emitted as its own list, and BUFFER keeps every page if the
     * consumer is slower.
     */
    private fun loadContactsAsync(): Flowable<List<Person>> {
        return Flowable.create<List<Person>>({
            var pageToken: String? = null
            do {
                val request = peopleService.people().connections().list("people/me")
                    .setPersonFields(PROJECTION)
                    .setPageSize(25)
                pageToken?.let { request.pageToken = it }
                try {
                    val response = request.execute()

                    pageToken = response.nextPageToken
                    // pageToken is already advanced here. If a page has no connections and this
                    // throws NullPointerException, the error is logged and the loop moves on to
                    // the next page.
                    val values = response.connections.filter { !it.phoneNumbers.isNullOrEmpty() }
                    it.onNext(values)
                } catch(ex: NullPointerException) {
                    LogWrapper.other(LogLevel.ERROR, ex.message ?: "", ex)
                } catch (ex: IllegalStateException) {
                    LogWrapper.other(LogLevel.ERROR, ex.message ?: "", ex)
                    it.onComplete()
                    break
                }
            } while (pageToken != null)
            it.onComplete()
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError {
                // Only errors other than 401 reach this callback, which marks the account's sync
                // as failed.
                onError(it) { SynchronizationManager.syncFailed(accountId) }
            }
            .retryWhen { awaitToken(it) }
            .observeOn(Schedulers.io())
    }

    /**
     * A 401 only triggers a refresh, and the stream then waits in retryWhen for the next token.
     * Any other error calls back, and awaitToken ends that stream with the error.
     */
    private fun onError(t: Throwable, callback: ((Throwable) -> Unit)? = null) {
        if (isUnauthorized(t)) {
            refreshToken()
        } else {
            callback?.invoke(t)
        }
    }

    /**
     * Matches only HTTP responses with status 401.
     */
    private fun isUnauthorized(t: Throwable) = t is HttpResponseException && t.statusCode == 401

    /**
     * For a 401, the error is mapped to the token stream, so each later token emission
     * resubscribes the original request. Any other error becomes Flowable.error, which ends
     * retrying and passes the error downstream.
     */
    private fun awaitToken(errors: Flowable<Throwable>): Flowable<String> {
        return errors.flatMap { t ->
            if (isUnauthorized(t)) {
                tokenBehavior.toFlowable(BackpressureStrategy.LATEST)
            } else {
                Flowable.error<String>(t)
            }
        }
    }

    /**
     * If the account record is missing, no refresh is requested.
     */
    private fun refreshToken() {
        realmAccountsManager.getContactsAccountById(accountId)?.let { acc ->
            oAuthManager.refreshToken(acc.authState)
        }
    }

    /**
     * The order matters: buildPeopleService reads the token from the database, so it must be
     * stored first. Emitting on tokenBehavior last makes retried requests use the new service.
     */
    override fun onAuthComplete(authState: String, token: String, accountName: String) {
        realmAccountsManager.updateContactAccountTokenAndAuthStateById(accountId, token, authState)
        peopleService = buildPeopleService()
        tokenBehavior.onNext(authState)
    }

    override fun onAuthFailure(message: String) {

    }

    private fun parsePersonToContact(person: Person): Contact {
        return parsePersonToContact(person, fileUtils, cacheInteractor)
    }

    /**
     * Marks the first number as favourite only when none is marked. It throws on an empty list.
     */
    private fun Contact.setFavouriteNumberIfNeeded() {
        if (phoneNumbers.firstOrNull { it.isFavorite } == null) {
            phoneNumbers.first().isFavorite = true
        }
    }

    /**
     * Lets the methods above add a disposable with +=.
     */
    operator fun CompositeDisposable.plusAssign(disposable: Disposable) {
        add(disposable)
    }

    companion object {
        /**
         * Field mask used for edits, so an update never touches photos.
         */
        const val PROJECTION_NO_PHOTO = "names,phoneNumbers,organizations"

        /**
         * Field mask for reads and photo calls. It includes photos so the avatar can be parsed.
         */
        const val PROJECTION = "names,phoneNumbers,photos,organizations"

        /**
         * The person's etag keys the downloaded avatar file. The cache entry for the photo URI is
         * invalidated, so a new image with the same URI is reloaded.
         */
        fun parsePersonToContact(person: Person, fileUtils: IFileUtils, cacheInteractor: ICacheInteractor): Contact {
            val contact = Contact()
            contact.outerId = person.resourceName
            // first photo that is not marked as default
            person.photos?.firstOrNull { it.default != true }?.url?.let { url ->
                val personUid = person.etag
                fileUtils.downloadAndSaveAvatar(url, personUid)?.let {
                    contact.photoUri = android.net.Uri.fromFile(it).toString()
                    cacheInteractor.invalidateCache(contact.photoUri!!)
                }
            }
            val phoneNumbers = ArrayList<PhoneNumber>()
            for (number in person.phoneNumbers.orEmpty()) {
                val phoneNumber = PhoneNumber()
                // Google's canonical number is preferred over the raw value. A number with neither
                // is skipped.
                val normalizedNumber = number.canonicalForm ?: number.value ?: continue
                phoneNumber.number = normalizedNumber
                number.type?.let {
                    phoneNumber.phoneNumberType = mapNumberTypeFromGoogleToCc(it)
                }
                // Drops numbers repeated after normalization. Two entries that both canonicalize
                // to the same string keep only the first, along with its type.
                if (phoneNumbers.any { it.number == phoneNumber.number }) {
                    continue
                }
                phoneNumbers.add(phoneNumber)
            }
            // The first remaining number becomes the favourite, so a parsed contact with numbers
            // always has exactly one.
            if (phoneNumbers.isNotEmpty()) {
                phoneNumbers.first().isFavorite = true
            }
            contact.phoneNumbers = phoneNumbers
            // Uses the display name of the first name entry, or an empty string when the person
            // has none.
            contact.name = person.names?.firstOrNull()?.displayName ?: ""
            person.organizations?.firstOrNull()?.apply {
                this.name?.let { contact.companyName = it }
                this.department?.let { contact.department = it }
                this.title?.let { contact.position = it }
            }
            return contact
        }

        /**
         * Maps Google phone type strings to local type codes. Any unlisted type, such as "other",
         * gives 0.
         */
        private fun mapNumberTypeFromGoogleToCc(type: String): Int {
            return when (type) {
                "mobile" -> 1
                "work" -> 2
                "home" -> 3
                "main" -> 4
                "work_fax" -> 6
                "home_fax" -> 5
                "pager" -> 7
                else -> 0
            }
        }

        /**
         * Reverse of the map above. Code 4 gives "main" and 0 gives "other", so "main" round-trips
         * to itself, and any unknown Google type comes back as "other".
         */
        private fun mapNumberTypeFromCallCenterToGoogle(type: Int): String {
            return when (type) {
                1 -> "mobile"
                2 -> "work"
                3 -> "home"
                4 -> "main"
                5 -> "home_fax"
                6 -> "work_fax"
                7 -> "pager"
                else -> "other"
            }
        }
    }
}
