/*
 * Read-only view whose tags are converted once, at wrap time, from the SDK's Java map into an
 * immutable Scala Map. Each key and value is wrapped as TagKey and TagValue.
 */
package zio.aws.route53profiles.model

import software.amazon.awssdk.services.route53profiles.{model => sdk}
import zio.aws.route53profiles.model.primitives._
import scala.jdk.CollectionConverters._

object ListTagsForResourceResponse {
  trait ReadOnly {
    def tags: Map[TagKey, TagValue]
  }

  final private class Wrapper(impl: sdk.ListTagsForResourceResponse) extends ReadOnly {
    override val tags: Map[TagKey, TagValue] =
      impl.tags().asScala.map { case (key, value) => TagKey(key) -> TagValue(value) }.toMap
  }

  def wrap(impl: sdk.ListTagsForResourceResponse): ReadOnly = new Wrapper(impl)
}
