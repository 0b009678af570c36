/*
 * Copies the seven activation fields from ActivationData into a CompleteActivationBody and wraps
 * it in the request envelope. The values are passed positionally, so their order must match
 * CompleteActivationBody's parameters.
 */
package center.call.api3.authorization.mapper

import center.call.api3.authorization.model.CompleteActivationBody
import center.call.api3.authorization.model.CompleteActivationRequest
import center.call.data.mapper.ModelMapper
import center.call.data.repository.authorization.AuthorizationRemote

class ActivationDataMapper : ModelMapper<AuthorizationRemote.ActivationData, CompleteActivationRequest> {
	override fun apply(input: AuthorizationRemote.ActivationData): CompleteActivationRequest = CompleteActivationRequest(
		with(input) {
			CompleteActivationBody(
				deviceType,
				appVersion,
				appBranch,
				appVersionCode,
				apiVersion,
				pushToken,
				os
			)
		}
	)
}
