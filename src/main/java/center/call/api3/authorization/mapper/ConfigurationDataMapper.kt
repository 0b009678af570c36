/*
 * Unwraps the configuration response, returning its Configuration object as is without any
 * conversion.
 */
package center.call.api3.authorization.mapper

import center.call.api3.authorization.model.GetConfigurationResponse
import center.call.data.mapper.ModelMapper
import center.call.domain.entity.Configuration

class ConfigurationDataMapper : ModelMapper<GetConfigurationResponse, Configuration> {
	override fun apply(input: GetConfigurationResponse): Configuration = input.configuration
}
