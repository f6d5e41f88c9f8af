/*
 * Checks the user and permission-group calls of FinspaceDataClient against the stub server that
 * StubServerTest starts for each test instance. Each test therefore sees its own seeded data, so
 * one test's mutations don't carry into the next. The assertions expect users u-alice, u-bob and
 * u-chen and groups pg-admins, pg-analysts and pg-auditors, in that order. Paging is exercised
 * both through the generated paginators and by passing nextToken by hand. Membership changes are
 * verified from both the group's side and the user's side through the two helpers.
 */
package aws.sdk.kotlin.services.finspacedata

import aws.sdk.kotlin.services.finspacedata.model.ApiAccess
import aws.sdk.kotlin.services.finspacedata.model.ApplicationPermission
import aws.sdk.kotlin.services.finspacedata.model.ListPermissionGroupsRequest
import aws.sdk.kotlin.services.finspacedata.model.ListUsersRequest
import aws.sdk.kotlin.services.finspacedata.model.PermissionGroupMembershipStatus
import aws.sdk.kotlin.services.finspacedata.model.ResourceNotFoundException
import aws.sdk.kotlin.services.finspacedata.model.UserStatus
import aws.sdk.kotlin.services.finspacedata.model.UserType
import aws.sdk.kotlin.services.finspacedata.model.ValidationException
import aws.sdk.kotlin.services.finspacedata.paginators.listPermissionGroupsPaginated
import aws.sdk.kotlin.services.finspacedata.paginators.listUsersPaginated
import aws.sdk.kotlin.services.finspacedata.paginators.permissionGroups
import aws.sdk.kotlin.services.finspacedata.paginators.users
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNotEquals
import kotlin.test.assertNotNull
import kotlin.test.assertTrue

class UsersAndPermissionGroupsTest : StubServerTest() {
    /**
     * Reads only the first page of memberships. The !! makes the test fail outright if the
     * response carries no list.
     */
    private suspend fun groupsOf(user: String) = client.listPermissionGroupsByUser { userId = user }.permissionGroups!!.map { it.permissionGroupId }

    private suspend fun usersIn(group: String) = client.listUsersByPermissionGroup { permissionGroupId = group }.users!!.map { it.userId }

    @Test
    fun listUsersPagesThroughEveryUser() = runBlocking<Unit> {
        // With maxResults = 2 and three users, the paginator must make two calls, giving pages of
        // 2 and 1. The flow is collected twice, and each collection issues the requests again from
        // the first page.
        val request = ListUsersRequest { maxResults = 2 }

        assertEquals(listOf(2, 1), client.listUsersPaginated(request).toList().map { it.users?.size })
        val users = client.listUsersPaginated(request).users().toList()
        assertEquals(listOf("u-alice", "u-bob", "u-chen"), users.map { it.userId })
        assertEquals(UserType.SuperUser, users[0].type)
        assertEquals(ApiAccess.Enabled, users[0].apiAccess)
        assertEquals(UserStatus.Disabled, users[1].status)
        assertEquals(1767312000000, users[1].lastDisabledTime)
    }

    @Test
    fun enableUserSetsItEnabled() = runBlocking<Unit> {
        // The response only echoes the id, so the new status is checked by listing the users
        // again.
        assertEquals("u-bob", client.enableUser { userId = "u-bob" }.userId)

        val bob = client.listUsers { }.users!!.single { it.userId == "u-bob" }
        assertEquals(UserStatus.Enabled, bob.status)
        assertNotNull(bob.lastEnabledTime)
    }

    @Test
    fun listPermissionGroupsPagesThroughEveryGroup() = runBlocking<Unit> {
        val request = ListPermissionGroupsRequest { maxResults = 2 }

        assertEquals(listOf(2, 1), client.listPermissionGroupsPaginated(request).toList().map { it.permissionGroups?.size })
        val groups = client.listPermissionGroupsPaginated(request).permissionGroups().toList()
        assertEquals(listOf("pg-admins", "pg-analysts", "pg-auditors"), groups.map { it.permissionGroupId })
        assertEquals(listOf(ApplicationPermission.AccessNotebooks, ApplicationPermission.GetTemporaryCredentials), groups[1].applicationPermissions)
        assertEquals("Views audit data", groups[2].description)
    }

    @Test
    fun listPermissionGroupsByUserGivesItsMemberships() = runBlocking<Unit> {
        // With maxResults = 1, u-alice's two memberships (pg-admins and pg-analysts) fall on two
        // pages. The second call passes the first page's nextToken by hand instead of using a
        // paginator.
        val groups = client.listPermissionGroupsByUser { userId = "u-alice"; maxResults = 1 }

        assertEquals("Admins", groups.permissionGroups!!.single().name)
        assertEquals(PermissionGroupMembershipStatus.AdditionSuccess, groups.permissionGroups!!.single().membershipStatus)
        val rest = client.listPermissionGroupsByUser { userId = "u-alice"; nextToken = groups.nextToken }
        assertEquals(listOf("pg-analysts"), rest.permissionGroups!!.map { it.permissionGroupId })
    }

    @Test
    fun listUsersByPermissionGroupGivesItsMembers() = runBlocking<Unit> {
        val users = client.listUsersByPermissionGroup { permissionGroupId = "pg-analysts" }.users!!

        assertEquals(listOf("u-alice", "u-chen"), users.map { it.userId })
        assertEquals("Chen", users[1].firstName)
        assertEquals(PermissionGroupMembershipStatus.AdditionSuccess, users[1].membershipStatus)
    }

    @Test
    fun associateUserToPermissionGroupAddsTheMembership() = runBlocking<Unit> {
        // pg-auditors starts with no members and u-bob in no group. After the call, each listing
        // must hold exactly the other, so the membership is seen from both directions.
        val response = client.associateUserToPermissionGroup { permissionGroupId = "pg-auditors"; userId = "u-bob" }

        assertEquals(200, response.statusCode)
        assertEquals(listOf("u-bob"), usersIn("pg-auditors"))
        assertEquals(listOf("pg-auditors"), groupsOf("u-bob"))
    }

    @Test
    fun disassociateUserFromPermissionGroupRemovesTheMembership() = runBlocking<Unit> {
        val response = client.disassociateUserFromPermissionGroup { permissionGroupId = "pg-analysts"; userId = "u-chen" }

        assertEquals(200, response.statusCode)
        assertEquals(listOf("u-alice"), usersIn("pg-analysts"))
        // u-chen is expected to have been in pg-analysts alone, so the removal leaves it in no
        // group at all.
        assertEquals(emptyList(), groupsOf("u-chen"))
    }

    @Test
    fun getProgrammaticAccessCredentialsGivesFreshKeysForTheDuration() = runBlocking<Unit> {
        // The time is taken before both calls, and again when the assertion runs after them, which
        // brackets the expiration. With 15 minutes it must fall between before + 900000 ms and now
        // + 900000 ms.
        val before = System.currentTimeMillis()
        val first = client.getProgrammaticAccessCredentials { environmentId = "env-1"; durationInMinutes = 15 }
        val second = client.getProgrammaticAccessCredentials { environmentId = "env-1"; durationInMinutes = 15 }

        assertEquals(15, first.durationInMinutes)
        val credentials = assertNotNull(first.credentials)
        assertTrue(credentials.expiration in before + 15 * 60_000..System.currentTimeMillis() + 15 * 60_000)
        assertTrue(!credentials.secretAccessKey.isNullOrEmpty() && !credentials.sessionToken.isNullOrEmpty())
        // Two calls with identical arguments must still give different access key ids.
        assertNotEquals(credentials.accessKeyId, second.credentials?.accessKeyId)
    }

    @Test
    fun unknownUserOrGroupGivesResourceNotFound() = runBlocking<Unit> {
        // Each call names one unknown id: an unknown user, an unknown group, or one unknown side
        // of a pair whose other side exists.
        assertFailsWith<ResourceNotFoundException> { client.enableUser { userId = "u-nobody" } }
        assertFailsWith<ResourceNotFoundException> { client.listPermissionGroupsByUser { userId = "u-nobody" } }
        assertFailsWith<ResourceNotFoundException> { client.listUsersByPermissionGroup { permissionGroupId = "pg-none" } }
        assertFailsWith<ResourceNotFoundException> { client.associateUserToPermissionGroup { permissionGroupId = "pg-none"; userId = "u-bob" } }
        assertFailsWith<ResourceNotFoundException> { client.disassociateUserFromPermissionGroup { permissionGroupId = "pg-admins"; userId = "u-nobody" } }
    }

    @Test
    fun credentialsWithoutEnvironmentGiveValidation() = runBlocking<Unit> {
        // The exact message text is part of the assertion, not just the exception type.
        val error = assertFailsWith<ValidationException> { client.getProgrammaticAccessCredentials { durationInMinutes = 60 } }
        assertEquals("environmentId is required", error.message)
    }
}
