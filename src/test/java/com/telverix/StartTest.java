/*
 * Checks that the service published as the static instance is the context's proxied bean, and that
 * an entity it saves loads back intact.
 */
package com.telverix;

import static org.junit.Assert.*;

import com.telverix.commons.TestDataPopulator;
import com.telverix.services.TestDataService;
import com.telverix.shopbook.data.entity.OrgEntity;
import org.junit.Test;
import org.springframework.aop.support.AopUtils;

public class StartTest extends DataTestBase {

  @Test
  public void setInstanceHandsOnTheTransactionalBeanThatSavesAndLoads() {
    assertSame(service, TestDataService.getInstance());
    assertTrue(AopUtils.isAopProxy(TestDataService.getInstance()));

    OrgEntity saved = TestDataPopulator.createOrgEntity();
    // The lookup takes the organization id as well as the entity id, because org entity ids repeat
    // across organizations.
    OrgEntity loaded = service.loadOrgEntity(saved.getOrgId(), saved.getId());
    assertEquals("Org Entity", loaded.getName());
    assertEquals(saved.getOrganization().getId(), loaded.getOrganization().getId());
  }
}
