/*
 * A key and value pair, both required, that buildAwsValue unwraps into an SDK Tag.
 */
package zio.aws.route53profiles.model

import software.amazon.awssdk.services.route53profiles.{model => sdk}
import zio.aws.route53profiles.model.primitives._

final case class Tag(key: TagKey, value: TagValue) {
  def buildAwsValue(): sdk.Tag = sdk.Tag.builder().key(TagKey.unwrap(key)).value(TagValue.unwrap(value)).build()
}
