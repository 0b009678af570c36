/*
 * Applies stepwise changes to a Realm database through its DynamicRealm schema, one top-level
 * function per step. Each step first logs an INFO line through LogWrapper. It then creates
 * classes, adds, removes or renames fields, or changes their nullability, and some steps rewrite
 * existing rows with transform. Steps build on each other's results: migration12 marks fields
 * required that migration4 and migration8 added, and migration27 reads isContactMethod from
 * migration24, so the steps are meant to run in ascending order. Most steps look up classes with
 * schema.get and ?., so a missing class skips that part of the step.
 */
package center.call.dbv2

import center.call.domain.entity.SipAccountStatus

import com.syranix.logger.LogLevel
import com.syranix.logger.LogWrapper

import io.realm.DynamicRealm
import io.realm.FieldAttribute

/**
 * Creates a class keyed by callId. The two name fields have no REQUIRED attribute, so they start
 * as nullable strings; migration12 later marks all three required.
 */
fun migration0(realm: DynamicRealm) {
    LogWrapper.other(LogLevel.INFO, "RealmDBCore migration 0")
    realm.schema.create("RealmCallNotification")
        .addField("callId", String::class.java, FieldAttribute.PRIMARY_KEY)
        .addField("fromUser", String::class.java)
        .addField("fromDisplayName", String::class.java)
}

/**
 * The ?. makes this step do nothing when RealmCall is absent. The same pattern recurs through most
 * of the file, so a missing class is skipped instead of failing.
 */
fun migration1(realm: DynamicRealm) {
    LogWrapper.other(LogLevel.INFO, "RealmDBCore migration 1")
    realm.schema.get("RealmCall")?.addField("callIdString", String::class.java)
}

fun migration3(realm: DynamicRealm) {
    LogWrapper.other(LogLevel.INFO, "RealmDBCore migration 3")
    realm.schema.get("RealmAction")?.also { schema ->
        if (!schema.hasField("forcePin")) {
            schema.addField("forcePin", Boolean::class.java)
        }

    }
}

fun migration4(realm: DynamicRealm) {
    LogWrapper.other(LogLevel.INFO, "RealmDBCore migration 4")
    realm.schema.also { schema ->
        schema.get("RealmNote")?.removeField("personId")
        // Renaming name to deviceName keeps each row's value under the new name, while the three
        // removed timestamp fields lose their data.
        schema.get("RealmAccount")?.also { account ->
            account.removeField("accountsUpdateTimestamp")
            account.removeField("serviceProvidersUpdateTimestamp")
            account.removeField("peopleUpdateTimestamp")
            account.renameField("name", "deviceName")
            // timestamp is a primitive long made nullable by setRequired(false); migration27 later
            // writes 0 into it on every account.
            account.addField("timestamp", Long::class.java).setRequired("timestamp", false)
            account.addField("personName", String::class.java)
            account.addField("image", String::class.java)
            account.setNullable("keepData", false)
            account.setNullable("isDND", false)
            account.setNullable("autoForwardingEnabled", false)
            // Carry the person name over from the RealmPerson table, which is dropped below
            account.transform {
                // Runs once per account but always reads the first RealmPerson row. With several
                // persons, every account gets the same name; with none, first is null and
                // personName is left unset.
                val first = realm.where("RealmPerson").findFirst()
                first?.apply {
                    it.setString("personName", getString("name"))
                }
            }


        }
        schema.get("RealmSipLine")?.also { line ->
            line.setNullable("id", false)
            line.setNullable("enabled", false)
            line.setNullable("orderNumber", false)
            // The pair leaves the field nullable: setNullable(false) makes it required, and
            // setRequired(false) clears that again. The same holds for name and instanceId.
            line.setNullable("displayName", false).setRequired("displayName", false)
            line.setNullable("name", false).setRequired("name", false)
            line.setNullable("disabledByUser", false)
            line.setNullable("default", false)
            line.setNullable("instanceId", false).setRequired("instanceId", false)
            line.removeField("serviceProviderId")
            line.removeField("currentConnectionStatus")
            line.removeField("proxyUsername")
            line.removeField("proxyPassword")
            line.removeField("proxyDomain")
            line.removeField("useTcp")
            // renameField returns the schema, so the chained setRequired acts on the new name,
            // username.
            line.renameField("sipUsername", "username").setRequired("username", true)
            line.renameField("sipPassword", "password")
            line.renameField("orderNumber", "priority")
            line.addField("host", String::class.java)
            line.addField("port", String::class.java)
            line.addField("protocol", String::class.java)
            line.addField("proxyEnabled", Boolean::class.java)
            line.addField("status", String::class.java)
            line.transform {
                // Each call sets the status of every RealmSipLine, so after the transform all
                // lines hold the Unregistered name; with n lines the inner loop runs n times n.
                // migration7 removes this field again.
                realm.where("RealmSipLine").findAll().forEach { realmObj ->
                    realmObj.set("status", SipAccountStatus.Unregistered.name)
                }
            }
        }
        // New class for dialing rules with no primary key; RealmConfiguration links to its rows as
        // a list below.
        val dialingRewriteRuleSchema = schema.create("RealmDialingRewriteRule")
        dialingRewriteRuleSchema
            .addField("deviceSipAccountId", Long::class.java)
            .addField("startWith", String::class.java)
            .addField("replaceWith", String::class.java)
            .addField("minLength", Int::class.java)

        // Only username is made required here; host and password stay nullable until migration12.
        val techSipLineSchema = schema.create("RealmTechSipLine")
        techSipLineSchema.addField(
            "id",
            Long::class.java,
            FieldAttribute.PRIMARY_KEY
            )
            .addField("host", String::class.java)
            .addField("username", String::class.java)
            .setRequired("username", true)
            .addField("password", String::class.java)

        val configurationSchema = schema.create("RealmConfiguration")
        // The !! lookups throw if a class is absent, unlike the ?. lookups above. The two classes
        // created just before are sure to exist, while RealmAccount and RealmSipLine must already
        // be in the schema. Object fields hold one link and list fields hold many.
        configurationSchema
            .addField("id", Long::class.java, FieldAttribute.PRIMARY_KEY)
            .addField("timestamp", Long::class.java)
            .setNullable("timestamp", true)
            .addField("lastAppVersion", String::class.java)
            .addRealmObjectField("account", schema.get("RealmAccount")!!)
            .addRealmListField("sipLines", schema.get("RealmSipLine")!!)
            .addRealmListField("dialingRewriteRules", schema.get("RealmDialingRewriteRule")!!)
            .addRealmObjectField("techSipLine", schema.get("RealmTechSipLine")!!)

        // Removal comes last so the account transform above can still read RealmPerson. The
        // contains checks make each removal a no-op when the class is already gone.
        if (schema.contains("RealmPerson"))
            schema.remove("RealmPerson")

        if (schema.contains("RealmServiceProvider"))
            schema.remove("RealmServiceProvider")
    }
}

fun migration5(realm: DynamicRealm) {
    LogWrapper.other(LogLevel.INFO, "RealmDBCore migration 5")
    realm.schema.get("RealmConfiguration")?.addField("versionStatus", String::class.java)
}

fun migration6(realm: DynamicRealm) {
    LogWrapper.other(LogLevel.INFO, "RealmDBCore migration 6")
    realm.schema.create("RealmLatestChangelog")
        .addField("id", Long::class.java, FieldAttribute.PRIMARY_KEY)
        .addField("lastAppVersion", String::class.java)
        .addField("changelog", String::class.java)
}

fun migration7(realm: DynamicRealm) {
    LogWrapper.other(LogLevel.INFO, "RealmDBCore migration 7")
    // Drops the status field that migration4 added and filled.
    realm.schema.get("RealmSipLine")?.removeField("status")
}

fun migration8(realm: DynamicRealm) {
    LogWrapper.other(LogLevel.INFO, "RealmDBCore migration 8")
    realm.schema.get("RealmSipLine")?.also { line ->
        line.addField("fromUserName", String::class.java)
        line.addField("fromDisplayName", String::class.java)
        line.addField("sipProxyAddress", String::class.java)
    }
}

fun migration9(realm: DynamicRealm) {
    LogWrapper.other(LogLevel.INFO, "RealmDBCore migration 9")
    // The field is renamed first, then looked up again to relax phoneNumberType. As in migration4,
    // that pair leaves phoneNumberType nullable.
    realm.schema.get("RealmPhoneNumber")?.also { phoneNumber ->
        phoneNumber.renameField("favorite", "isFavorite")
    }
    realm.schema.get("RealmPhoneNumber")?.also { phoneNumber ->
        phoneNumber.setNullable("phoneNumberType", false).setRequired("phoneNumberType", false)
    }
}

fun migration10(realm: DynamicRealm) {
    LogWrapper.other(LogLevel.INFO, "RealmDBCore migration 10")
    realm.schema.also { schema ->
        schema.get("RealmContact")?.setNullable("contactCategoryId", false)
            ?.setRequired("contactCategoryId", false)
        schema.get("RealmContact")?.also { phoneNumber ->
            phoneNumber.setNullable("defaultSipLineId", false)
            phoneNumber.setNullable("name", false).setRequired("name", false)
            phoneNumber.setNullable("companyName", false).setRequired("companyName", false)
            phoneNumber.setNullable("photoUri", false).setRequired("photoUri", false)
            phoneNumber.setNullable("note", false).setRequired("note", false)
            phoneNumber.setNullable("lastUpdatedTimeStamp", false).setRequired("lastUpdatedTimeStamp", false)
        }
    }
}

fun migration11(realm: DynamicRealm) {
    LogWrapper.other(LogLevel.INFO, "RealmDBCore migration 11")
    realm.schema.get("RealmSipLine")?.also { sipLine ->
        sipLine.addField("keepData", Boolean::class.java)
    }
}

/**
 * Marks as required the string fields created or relaxed by earlier steps. It expects them under
 * the names set by migration4, migration8 and migration9, such as deviceName, fromUserName and
 * isFavorite.
 */
fun migration12(realm: DynamicRealm) {
    LogWrapper.other(LogLevel.INFO, "RealmDBCore migration 12")
    realm.schema.also { schema ->
        schema.get("RealmAccount")?.also { account ->
            account.setRequired("deviceName", true)
            account.setRequired("personName", true)
            account.setRequired("autoForwardingNumber", true)

        }
        schema.get("RealmCall")?.also { call ->
            call.setRequired("callIdString", true)
            call.setRequired("sipAccountName", true)
        }
        schema.get("RealmCallNotification")?.also { callNotification ->
            callNotification.setRequired("callId", true)
            callNotification.setRequired("fromUser", true)
            callNotification.setRequired("fromDisplayName", true)
        }
        schema.get("RealmContact")?.also { contact ->
            contact.setRequired("contactCategoryId", true)
            contact.setRequired("name", true)
            contact.setRequired("companyName", true)
            contact.setRequired("photoUri", true)
            contact.setRequired("note", true)
            contact.setRequired("lastUpdatedTimeStamp", true)
        }
        schema.get("RealmDialingRewriteRule")?.also { dialingRule ->
            dialingRule.setRequired("startWith", true)
            dialingRule.setRequired("replaceWith", true)
        }
        schema.get("RealmPhoneNumber")?.also { phoneNumber ->
            phoneNumber.setRequired("phoneNumberType", true)
            phoneNumber.setRequired("number", true)
            phoneNumber.setRequired("isFavorite", true)
        }
        schema.get("RealmSipLine")?.also { sipLine ->
            sipLine.setRequired("host", true)
            sipLine.setRequired("password", true)
            sipLine.setRequired("protocol", true)
            sipLine.setRequired("instanceId", true)
            sipLine.setRequired("name", true)
            sipLine.setRequired("displayName", true)
            sipLine.setRequired("fromUserName", true)
            sipLine.setRequired("fromDisplayName", true)
            sipLine.setRequired("sipProxyAddress", true)
        }
        schema.get("RealmTechSipLine")?.also { techSip ->
            techSip.setRequired("host", true)
            techSip.setRequired("password", true)
        }

    }
}

fun migration13(realm: DynamicRealm) {
    LogWrapper.other(LogLevel.INFO, "RealmDBCore migration 13")
    realm.schema.also { schema ->
        schema.get("RealmAction")?.also { callAction ->
            callAction.setRequired("id", true)
            callAction.setRequired("visible", true)
        }
        schema.get("RealmCall")?.also { call ->
            call.setRequired("id", true)
            call.setRequired("isViewed", true)
        }
        schema.get("RealmContact")?.also { contact ->
            contact.setRequired("id", true)
        }
        schema.get("RealmNote")?.also { note ->
            note.setRequired("id", true)
            note.setRequired("isCompleted", true)
        }
        schema.get("RealmPhoneNumber")?.also { phoneNumber ->
            phoneNumber.setRequired("id", true)
        }
        // migration4 made this field non-null; the stored values carry over under the new name
        // isDefault.
        schema.get("RealmSipLine")?.also { sipLine ->
            sipLine.renameField("default", "isDefault")
        }

    }
}

fun migration14(realm: DynamicRealm) {
    LogWrapper.other(LogLevel.INFO, "RealmDBCcore migration 13 -> 14")
    realm.schema.also { schema ->
        val createRealmLoggaerConfigSchema = schema.create("RealmLoggerConfiguration")

        createRealmLoggaerConfigSchema.addField(
            "tag_name",
            String::class.java,
            FieldAttribute.PRIMARY_KEY
        ).addField("log_level", Int::class.javaObjectType)

        // The list links RealmConfiguration to the new class through the schema object just
        // created, not through a fresh lookup.
        schema.get("RealmConfiguration")?.also { configuration ->
            configuration.addRealmListField("loggConfig", createRealmLoggaerConfigSchema)
        }
    }
}

fun migration15(realm: DynamicRealm) {
    LogWrapper.other(LogLevel.INFO, "RealmDBCore migration 14 -> 15")
    realm.schema.also { schema ->
        schema.get("RealmSipLine")?.also { line ->
            line.addField(
                "sipAccountId",
                Int::class.javaObjectType,
                FieldAttribute.REQUIRED
            )
        }

        schema.get("RealmCall")?.also { call ->
            call.addField("sipBaseId", Int::class.javaObjectType)
        }
    }
}

fun migration16(realm: DynamicRealm) {
    LogWrapper.other(LogLevel.INFO, "RealmDBCore migration 15 -> 16")
    realm.schema.also { schema ->
        schema.get("RealmConfiguration")?.also { config ->
            config.removeField("techSipLine")
        }
        schema.remove("RealmTechSipLine")
    }
}

fun migration17(realm: DynamicRealm) {
    LogWrapper.other(LogLevel.INFO, "RealmDBCore migration  16 -> 17")
    realm.schema.also { schema ->
        val realmContactsAccountSchema =  schema.create("RealmContactsAccount")
        // id is the long primary key; the three other fields are non-null.
        realmContactsAccountSchema.addField(
            "id",
            Long::class.java,
            FieldAttribute.PRIMARY_KEY
        ).addField(
            "type",
            String::class.java,
            FieldAttribute.REQUIRED
        ).addField(
            "enabled",
            Boolean::class.java,
            FieldAttribute.REQUIRED
        ).addField(
            "accountName",
            String::class.java,
            FieldAttribute.REQUIRED
        )

        schema.get("RealmContact")?.also { contact ->
            contact.addField(
                "department",
                String::class.java,
                FieldAttribute.REQUIRED
            ).addField(
                "position",
                String::class.java,
                FieldAttribute.REQUIRED
            ).addRealmObjectField("contactsAccount", realmContactsAccountSchema)
        }

        schema.get("RealmPhoneNumber")?.also { phoneNumber ->
            phoneNumber.addField("deviceNumberId", Long::class.java)
                .setNullable("deviceNumberId", true)
        }

    }
}

fun migration18(realm: DynamicRealm) {
    LogWrapper.other(LogLevel.INFO, "RealmDBCore migration  17 -> 18")
    realm.schema.also { schema ->
        schema.get("RealmAccount")?.addField("recordCallEnabled", Boolean::class.java)
        schema.get("RealmCall")?.also { call ->
            call.addField("recordFile", String::class.java)
            call.addField("isRecordingNow", Boolean::class.java)
        }
    }
}

fun migration19(realm: DynamicRealm) {
    LogWrapper.other(LogLevel.INFO, "RealmDBCore migration  18 -> 19")
    realm.schema.also { schema ->
        schema.get("RealmCall")?.also { call ->
            if (call.isRequired("isRecordingNow")) {
                call.setRequired("isRecordingNow", false)
            }
            if (!call.isNullable("isRecordingNow")) {
                call.setNullable("isRecordingNow", true)
            }
        }
    }
}

fun migration20(realm: DynamicRealm) {
    LogWrapper.other(LogLevel.INFO, "RealmDBCore migration 19 -> 20")
    realm.schema.also { schema ->
        schema.get("RealmContactsAccount")?.also { contactsAccount ->
            contactsAccount.addField(
                "authToken",
                String::class.java
            )
            .addField(
                "authState",
                String::class.java
            )
        }

        schema.get("RealmContact")?.also { contact ->
            // Replace the numeric device contact id with a string outer id
            contact.addField("outerId", String::class.java, FieldAttribute.INDEXED)
                .transform { obj -> obj.setString("outerId", obj.getInt("deviceContactId").toString()) }
            contact.removeField("deviceContactId")
        }

    }
}

fun migration21(realm: DynamicRealm) {
    LogWrapper.other(LogLevel.INFO, "RealmDBCore migration 20 -> 21")
    realm.schema.also { schema ->
        schema.get("RealmContactsAccount")?.also { contactsAccount ->
            contactsAccount.addField(
                "lastSyncDate",
                Long::class.java,
                FieldAttribute.REQUIRED
            )
                .transform { obj -> obj.setLong("lastSyncDate", 0) }
        }
    }
}

fun migration22(realm: DynamicRealm) {
    LogWrapper.other(LogLevel.INFO, "RealmDBCore migration 21 -> 22")
    realm.schema.also { schema ->
        schema.get("RealmContactsAccount")?.also { contactsAccount ->
            contactsAccount.addField(
                "isVisible",
                Boolean::class.java,
                FieldAttribute.REQUIRED
            )
                .transform { obj -> obj.setBoolean("isVisible", true) }
        }
    }
}

fun migration23(realm: DynamicRealm) {
    LogWrapper.other(LogLevel.INFO, "RealmDBCore migration 22 -> 23")
    realm.schema.also { schema ->
        schema.get("RealmAccount")?.also { account ->
            account.addField("uuid", String::class.java, FieldAttribute.REQUIRED)
        }
    }
}

fun migration24(realm: DynamicRealm) {
    LogWrapper.other(LogLevel.INFO, "RealmDBCore migration 23 -24")
    realm.schema.also { schema ->
        schema.get("RealmSipLine")?.also { sipLine ->
            sipLine.addField("isContactMethod", Boolean::class.java)
        }
    }
}

fun migration25(realm: DynamicRealm) {
    LogWrapper.other(LogLevel.INFO, "RealmDBCore migration 24 -> 25")
    realm.schema.also { schema ->
        schema.get("RealmContact")?.also { contact ->
            contact.addField("isBlocked", Boolean::class.java, FieldAttribute.REQUIRED)
                .transform { obj -> obj.setBoolean("isBlocked", false) }
        }
        schema.get("RealmCall")?.also { call ->
            call.addField("isBlocked", Boolean::class.java)
                .setRequired("isBlocked", false)
                .transform { obj -> obj.setBoolean("isBlocked", false) }
        }
    }
}

fun migration26(realm: DynamicRealm) {
    LogWrapper.other(LogLevel.INFO, "RealmDBCore migration 26 -> 27")
    realm.schema.also { schema ->
        schema.get("RealmAccount")?.also { account ->
            account.addField("isSmartDnd", Boolean::class.java)
                .transform { obj -> obj.setBoolean("isSmartDnd", false) }
        }
    }
}

fun migration27(realm: DynamicRealm) {
    LogWrapper.other(LogLevel.INFO, "RealmDBCore migration 27 -> 28")
    realm.schema.also { schema ->
        schema.get("RealmAccount")?.also { account ->
            account.addField("isContactMethodEnabled", Boolean::class.java)
                .transform { obj -> obj.setBoolean("isContactMethodEnabled", true) }
        }
        schema.get("RealmConfiguration")?.also { configuration ->
            configuration.transform { obj -> obj.setLong("timestamp", 0) }
        }
        schema.get("RealmAccount")?.also { account ->
            account.transform { obj -> obj.setLong("timestamp", 0) }
        }
        // Contact-method lines must stay enabled
        schema.get("RealmSipLine")?.also { sipLine ->
            sipLine.transform { obj ->
                val isContactMethod = obj.getBoolean("isContactMethod")
                isContactMethod.let {
                    if (it) {
                        obj.setBoolean("enabled", true)
                        obj.setBoolean("disabledByUser", false)
                    }
                }
            }
        }
    }
}
